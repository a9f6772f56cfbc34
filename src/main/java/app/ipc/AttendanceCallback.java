package app.ipc;

/**
 * Request counter of the messaging IPC; BundleResponseConverter reads it when it packs a reply.
 */
public final class AttendanceCallback {
    public static int code;
}
