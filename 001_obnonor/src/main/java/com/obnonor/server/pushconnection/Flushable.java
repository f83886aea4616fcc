package com.obnonor.server.pushconnection;

import java.io.IOException;

/**
 * Something that a FlushPolicy can flush: a push connection whose data must be forced through to
 * the client.
 */
public interface Flushable
{
    /**
     * Forces the data sent so far through to the client.
     */
    public void flush() throws IOException;

    /**
     * @return false once the flushable has been closed
     */
    public boolean isOpen();
}
