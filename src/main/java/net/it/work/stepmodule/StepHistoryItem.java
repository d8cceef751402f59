package net.it.work.stepmodule;

/**
 * Steps of one past day.
 */
public class StepHistoryItem {
    public int stepCount;
}
