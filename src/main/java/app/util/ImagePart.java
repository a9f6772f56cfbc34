package app.util;

/** One file part of a multipart upload. */
public final class ImagePart {
    public String fileName;
    /**
     * There is no constructor; each field stays null until it is assigned.
     */
    public byte[] data;
    public String contentType;
}
