// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.netservice;

/**
 * Stand-in for the client runtime host (not rebuilt here): told when an asynchronous request ends.
 * The id is the URL of the request.
 */
public interface NetServiceListener
{
    void requestCompleted(String id, HttpResponse response);

    void requestFailed(String id, NetServiceException exception);
}
