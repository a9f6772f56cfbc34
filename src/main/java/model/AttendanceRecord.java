package model;

/** Set once a request's reply has arrived. */
public final class AttendanceRecord {
    public boolean submitted;
}
