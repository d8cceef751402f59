package net.it.work.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import a.com.happy.step.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RunLoggerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final File file = new File(context.getFilesDir(), "base_run.log");

    /**
     * Logs message over a log file of size bytes that starts with firstLine; gives the file once
     * the line is in.
     */
    private String logOver(String firstLine, int size, String message) throws Exception {
        Files.write(file.toPath(), (firstLine + "\n" + "x".repeat(size - firstLine.length() - 1)).getBytes());
        RunLogger.debugAndSave(message);
        TestServer.waitUntil(() -> read().contains("[MESSAGE] " + message));
        return read();
    }

    private String read() {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (NoSuchFileException e) {
            return ""; // dropped by the writer between the check and the read: not there yet
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void linesLandInTheLog() throws Exception {
        assertTrue(RunLogger.readPackageFile().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\dno data"));
        RunLogger.debugAndSave("Net", "code", 200);
        TestServer.waitUntil(() -> read().contains("code 200"));
        assertTrue(RunLogger.readPackageFile().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d "
                + "\\[ \\(RunLoggerTest.java:\\d+\\)#linesLandInTheLog \\] \\[MESSAGE\\] code 200\n"));
    }

    @Test
    public void oldOrOversizedLogsAreDropped() throws Exception {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // Over a day old: dropped whatever its size.
        assertFalse(logOver("2000-01-01 00:00:00 stale", 100, "a").contains("stale"));
        // No stamp: dropped only over 600 KB.
        assertFalse(logOver("no stamp", 601 * 1024, "b").contains("no stamp"));
        assertTrue(logOver("no stamp", 600 * 1024, "c").startsWith("no stamp"));
        // A fresh stamp is never cut for size.
        assertTrue(logOver(now + " fresh", 700 * 1024, "d").startsWith(now + " fresh"));
    }
}
