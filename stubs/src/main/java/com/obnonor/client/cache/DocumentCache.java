// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.cache;

import com.obnonor.xml.Document;

/**
 * Stand-in for the client runtime host (not rebuilt here): the session's cache of XAL documents
 * by URL, with slots that the server fills ahead of use (preloads).
 */
public interface DocumentCache
{
    /**
     * The cached document of that URL, or null.
     */
    Document getDocument(String url);

    void putDocument(String url, Document document);

    /**
     * Reserves a slot for a document the server sends ahead; keepInCache pins it. false when the
     * slot exists already.
     */
    boolean setupPreloadCacheSlot(String url, boolean keepInCache);

    /**
     * Fills a preload slot with the document's text.
     */
    void setPreloadContents(String url, Object contents);
}
