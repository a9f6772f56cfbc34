package model;

import java.io.Serializable;

/** Set once a request's reply has arrived. Serializable, as AttendanceCallback keeps it in a Serializable field. */
public final class AttendanceRecord implements Serializable {
    public boolean submitted;
}
