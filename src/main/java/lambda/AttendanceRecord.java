package lambda;

/** Set once the phrase request's reply has arrived. */
public final class AttendanceRecord {
    public boolean responded;
}
