package net.it.work.coursemodule.bean;

/**
 * Today's walking course for the notification: its name, the steps walked and the course's goal.
 */
public class NotifyCourseInfo {
    public String name;
    public int step;
    public int target_step;
}
