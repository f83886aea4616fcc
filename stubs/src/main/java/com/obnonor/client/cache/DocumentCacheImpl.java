// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.cache;

import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.xml.Document;
import com.obnonor.xml.ParserFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the client runtime host (not rebuilt here): a document cache that keeps the most
 * recently used documents up to its size. Pinned preloads are never dropped.
 */
public class DocumentCacheImpl implements DocumentCache
{
    private final int _size;
    private final LinkedHashMap _documents = new LinkedHashMap(16, 0.75f, true);
    private final Map _preloads = new HashMap();
    private final Set _pinned = new HashSet();

    public DocumentCacheImpl(int size)
    {
        _size = size;
    }

    public synchronized Document getDocument(String url)
    {
        Document doc = (Document) _documents.get(url);
        if (doc == null && _preloads.get(url) instanceof String)
        {
            try
            {
                doc = ParserFactory.getParser().parseXml((String) _preloads.get(url));
                _preloads.put(url, null);
                putDocument(url, doc);
            }
            catch (Exception e)
            {
                LogFactory.getLog("DocumentCache").log(Log.EXCEPTION, "Preloaded document " + url + " does not parse", e);
            }
        }
        return doc;
    }

    public synchronized void putDocument(String url, Document document)
    {
        _documents.put(url, document);
        Iterator i = _documents.keySet().iterator();
        while (_documents.size() > _size + _pinned.size() && i.hasNext())
        {
            Object key = i.next();
            if (!_pinned.contains(key))
                i.remove();
        }
    }

    public synchronized boolean setupPreloadCacheSlot(String url, boolean keepInCache)
    {
        if (_preloads.containsKey(url))
            return false;
        _preloads.put(url, null);
        if (keepInCache)
            _pinned.add(url);
        return true;
    }

    public synchronized void setPreloadContents(String url, Object contents)
    {
        if (_preloads.containsKey(url))
        {
            _preloads.put(url, contents);
            _documents.remove(url);
        }
    }
}
