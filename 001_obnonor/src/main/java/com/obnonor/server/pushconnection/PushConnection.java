package com.obnonor.server.pushconnection;

import com.obnonor.server.session.ServerSession;

import java.io.IOException;

/**
 * An open connection from a client over which the server pushes its messages. It is created by
 * the PushConnectionManager when the client opens it, and lives until it is closed by either
 * side.
 */
public interface PushConnection
{
    /**
     * @return the session this connection belongs to
     */
    public ServerSession getServerSession();

    /**
     * Ends this connection; the client is told to close its end.
     */
    public void close();

    /**
     * Ends this connection by closing the stream only, without telling the client.
     */
    public void closeStreamOnlyGracefully() throws IOException;

    /**
     * @return false once the connection has ended
     */
    public boolean isOpen();

    /**
     * @param policy the policy deciding when data is flushed, or null for none
     */
    public void setFlushPolicy(FlushPolicy policy);

    /**
     * @return the current flush policy, or null when none is set
     */
    public FlushPolicy getFlushPolicy();

    /**
     * @return the statistics of the data sent over this connection
     */
    public ConnectionStatistics getConnectionStatistics();
}
