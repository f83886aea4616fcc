package com.obnonor.server.pushconnection;

import java.io.IOException;

/**
 * Decides when the data written to a push connection is flushed. A policy either pads the stream
 * with a flush message of a given size or closes the stream so that the client reconnects.
 */
public interface FlushPolicy
{
    /**
     * @return the size in bytes of the flush message written to the stream, or -1 when the stream
     * is closed on flush
     */
    public int getFlushSizeInBytes();

    /**
     * @return true when a flush ends the push connection instead of writing a flush message
     */
    public boolean isStreamClosedOnFlush();

    /**
     * Called after each message (not counting flush messages) is written to the flushable.
     *
     * @param flushable the connection the message was written to
     * @param content the bytes written
     */
    public void onMessageSend(Flushable flushable, byte[] content) throws IOException;
}
