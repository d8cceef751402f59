/*
 * Collects debug log lines, tags each with the file, line and method of its caller, and appends
 * them with a timestamp to a file in the app's private files directory. init must run first: it
 * fixes the context and file and starts one daemon writer thread that drains a blocking queue, so
 * callers of debugAndSave never touch the file themselves. Before each write, the writer deletes
 * the whole file once its first line is a day old, or, when that line has no readable stamp, once
 * the file passes 600 KB. readPackageFile returns the file's whole text.
 */
package net.it.work.common.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 日志收集，可以收集整个项目中的测试日志，使用日志开关控制。
 */

public class RunLogger {
    /**
     * Read once when the class loads; only debugNoSaveStack consults it.
     */
    private static boolean debugEnabled = StepDebugUtils.getInstance().isDebug();
    private static String logTag = "RunLogger";
    private static File logFile = null;
    private static Context context = null;
    private static String logFileName = "base_run.log";
    /**
     * Limit in whole kilobytes that trimLogFile compares against.
     */
    private static final double maxLogSizeKb = 600.00;

    //待写入的日志队列
    private static BlockingQueue<String> pendingLogs = new LinkedBlockingQueue<>();
    /**
     * Null until init starts the writer; that null check keeps later init calls from starting a
     * second thread.
     */
    private static Thread writer = null;

    public static void init(@NonNull Context mContext) {
        context = mContext.getApplicationContext();
        logFile = new File(context.getFilesDir(), logFileName);
        // A repeated init still refreshes context and logFile but returns here, so at most one
        // writer exists.
        if (writer != null) {
            return;
        }
        // One writer takes the queued lines into the file, in order.
        writer = new Thread(() -> {
            // take() blocks until a line is queued, so lines are written in queue order;
            // interrupting the thread ends the loop, and lines queued after that are never
            // written.
            while (true) {
                try {
                    writeLogLine(pendingLogs.take());
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, logTag);
        // Daemon, so this endless loop does not by itself keep the JVM running.
        writer.setDaemon(true);
        writer.start();
    }


    /**
     * 日志消息加入待写入队列，附带调用位置，方便定位。
     */
    public static void debugAndSave(@NonNull Object... datas) {
        try {
            logTag = "RunLogger";
            String msg = "";
            // With two or more arguments, the first becomes the tag and the rest form the message,
            // each prefixed by a space: ("Net", "code", 200) gives tag Net and message " code
            // 200". A single argument is the message itself.
            for (int i = 0; i < datas.length; i++) {
                Object data = datas[i];
                if (datas.length >= 2 && i == 0) {
                    logTag = String.valueOf(datas[0]);
                } else {
                    msg += String.valueOf(" " + data);
                }
            }
            // msg is empty only when no arguments were given, since every appended part starts
            // with a space.
            if ("".equals(msg)) {
                return;
            }
            msg = buildLogLine(msg);
            // Only queued here; the file write happens later on the writer thread. Lines queued
            // before init wait in the queue until init starts the writer.
            pendingLogs.add(msg);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 仅格式化日志，不写入文件
     */
    public static void debugNoSave(@NonNull Object... datas) {
        try {
            logTag = "RunLogger";
            String msg = "";
            for (int i = 0; i < datas.length; i++) {
                Object data = datas[i];
                if (datas.length >= 2 && i == 0) {
                    logTag = String.valueOf(datas[0]);
                } else {
                    msg += String.valueOf(" " + data);
                }
            }
            if ("".equals(msg)) {
                return;
            }
            msg = buildLogLine(msg);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 仅格式化日志，不写入文件
     * @param isStrack true的时候附加堆栈跟踪  false的时候不附加堆栈跟踪
     */
    public static void debugNoSaveStack(boolean isStrack ,@NonNull Object... datas) {
        try {
            logTag = "RunLogger";
            String msg = "";
            for (int i = 0; i < datas.length; i++) {
                Object data = datas[i];
                if (datas.length >= 2 && i == 0) {
                    logTag = String.valueOf(datas[0]);
                } else {
                    msg += String.valueOf(" " + data);
                }
            }
            if ("".equals(msg)) {
                return;
            }
            msg = buildLogLine(msg);
            // The stack trace is added only when debug mode was on at class load and the caller
            // passed isStrack true.
            if (debugEnabled && isStrack) {
                String stackTraceString = Log.getStackTraceString(new Throwable());
                msg += "\n" + stackTraceString;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 写入日志的操作
     */
    private static void writeLogLine(@NonNull String msg) {
        // Before init there is no file, so the line is dropped.
        if (logFile == null) return;
        if (!logFile.exists()) {
            try {
                if (!logFile.createNewFile()) return;
            } catch (IOException ignored) {
                return;
            }
        }
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(logFile));
            // Only the first line is read, because lines are only ever appended and it therefore
            // carries the oldest stamp.
            String readStartLine = bufferedReader.readLine();
            bufferedReader.close();
            // 2022-05-17 14:44:05 ...
            String[] split = null;
            if (readStartLine != null) {
                split = readStartLine.split(" ");
            }
            // Lines start with a "yyyy-MM-dd HH:mm:ss" stamp that writeLogLine writes; the two
            // patterns must stay the same or every parse fails and only the size rule applies.
            if (split != null && split.length >= 2) {
                String data = split[0] + " " + split[1];
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                Date parse = sdf.parse(data);
                Date date = new Date();
                int between = daysBetween(parse, date);
                // daysBetween truncates, so the file survives until a full 24 hours pass: 23h59m
                // gives 0, 30h gives 1. When the stamp parses, the size rule is not checked.
                if (between >= 1) {
                    //如果日志已经超过24小时了就全部删除
                    deletFile();
                }
            } else {
                // An empty file (no first line) or a first line without a space falls back to the
                // size rule.
                trimLogFile();
            }
        } catch (IOException | ParseException e) {
            trimLogFile();
        }

        try {
            // openFileOutput opens the same files-dir path as logFile and recreates the file if it
            // was just deleted, so this line then starts a fresh log; errors here are swallowed.
            FileOutputStream fos = context.openFileOutput(logFileName, Context.MODE_APPEND);
            String content = "";
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            String dateString = formatter.format(currentTime);
            // This stamp is what the age check later reads back from the first line.
            content += dateString + " " + msg + "\n";
            fos.write(content.getBytes());
            fos.flush();
            fos.close();
        } catch (Exception e) {
        }
    }

    /**
     * 比较两个日期相差的天数
     */
    private static int daysBetween(Date date1, Date date2) {
        long time1 = date1.getTime();
        long time2 = date2.getTime();

        // Negative when date1 is later than date2, which keeps the age check false.
        long diff = time2 - time1;
        return (int) (diff / (1000 * 60 * 60 * 24));
    }

    private static void trimLogFile() {
        try {
            if (logFile == null) return;
            if (!logFile.exists()) return;
            // Example: 614,400 bytes is 600 KB and is kept; 615,424 bytes is 601 KB and is
            // deleted. The value is already a whole number, so rounding to one decimal never
            // changes it.
            long lengthInKb = logFile.length() / 1024;
            BigDecimal bigDecimal = new BigDecimal(lengthInKb);
            if (bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() > maxLogSizeKb) {
                context.deleteFile(logFileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static StackTraceElement findCallerStackElement() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        boolean found = false;
        // Frames run from the innermost call outward, and found records whether the previous frame
        // was in RunLogger. The first non-RunLogger frame after a RunLogger frame is therefore the
        // code that called the public log method.
        for (StackTraceElement element : stack) {
            boolean current = element.getClassName().equals(RunLogger.class.getName());
            if (found && !current) {
                return element;
            }
            found = current;
        }

        // Null when no such frame exists; buildLogLine then throws, and the calling log method's
        // catch drops the message.
        return null;
    }

    /**
     * 删除日志
     */
    public static void deletFile() {
        try {
            // Before init, context is null; the resulting exception is printed and nothing is
            // deleted.
            context.deleteFile(logFileName);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String buildLogLine(@NonNull String msg) {
        StackTraceElement ste = findCallerStackElement();
        // Example result: "[ (MainActivity.java:42)#onCreate ] [MESSAGE] hello".
        return "[ (" + ste.getFileName() + ":" + ste.getLineNumber() + ")#" + ste.getMethodName()
                + " ] " + "[MESSAGE]" + msg;
    }

    /**
     * 读取日志内容
     *
     * @return String 文件内容
     */
    public static String readPackageFile() {
        // The file is created when missing so the read below has something to open. The failure
        // strings put the stamp directly before the text, with no space.
        if (logFile != null && !logFile.exists()) {
            boolean newFile;
            try {
                newFile = logFile.createNewFile();
            } catch (IOException e) {
                Date currentTime = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                String dateString = formatter.format(currentTime);
                return dateString + "Failed to create file reason" + e.toString();
            }
            if (!newFile) {
                Date currentTime = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                String dateString = formatter.format(currentTime);
                return dateString + "Failed to create file";
            }
        }
        StringBuilder log = new StringBuilder("");
        try {
            // Before init, context is null, so opening fails and the exception's message is
            // appended in place of the contents.
            InputStreamReader is = new InputStreamReader(context.openFileInput(logFileName));
            char[] buf = new char[1024];
            int len;
            // read returns -1 at end of file, ending the loop; chunks of up to 1024 chars are
            // appended in order.
            while ((len = is.read(buf)) > 0) {
                String content = new String(buf, 0, len);
                log.append(content);
            }
            is.close();
        } catch (Exception e) {
            log.append(e.getMessage());
        }
        // An empty log returns the current stamp followed by "no data".
        if ("".equals(log.toString())) {
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            String dateString = formatter.format(currentTime);
            return dateString + "no data";
        }
        return log.toString();
    }
}
