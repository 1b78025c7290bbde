package unnamed;

import java.util.List;

/**
 * Process-wide mutable settings held in plain static fields with no synchronization.
 */
public class GlobalState {
    public static boolean initialized = false;
    public static boolean collecting = false;
    public static boolean enabled = false;
    public static String serverUrl;
    public static String appId;
    public static String appVersion;
    public static int retryCount;
    public static long startTime = 0;
    public static boolean debugEnabled = false;
    public static List<CommandRecord> commandRecords;
    public static List<ShellOutput> shellOutputs;
    public static List<ExecutionTrace> executionTraces;
}
