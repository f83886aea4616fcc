/*
 * Receives the server reply to a preload request and fills the application's document cache.
 * requestCompleted gets a filename-to-content table from getFileTable, stores each String entry as
 * preload contents and logs each entry that holds an Exception; a failed request triggers no
 * action.
 */
package com.obnonor.referenceframework.conf;

import com.obnonor.client.cache.DocumentCache;
import com.obnonor.client.netservice.HttpResponse;
import com.obnonor.client.netservice.NetServiceException;
import com.obnonor.client.netservice.NetServiceListener;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public class PreloadCacheListener implements NetServiceListener
{

	public PreloadCacheListener()
	{
	}

	public void requestCompleted(String tag, HttpResponse response)
	{
		// A null table, from a read failure or a reply that is not a Hashtable, and an empty table
		// both return here without touching the cache.
		Hashtable fileTable = this.getFileTable(response);
		if (fileTable == null || fileTable.size() < 1)
		{
			return;
		}
		DocumentCache dc = AppContext.getAppContext().getDocumentCache();
		Object data = null;
		Enumeration e = fileTable.keys();
		for (; e.hasMoreElements(); )
		{
			String filename = (String)e.nextElement();
			if (filename == null)
			{
				continue;
			}
			data = fileTable.get(filename);
			// Values of any type other than String or Exception are skipped silently.
			if (data instanceof String)
			{
				dc.setPreloadContents(filename, data);
			}
			else if (data instanceof Exception)
			{
				String message = "Failed to read preloaded file : " + filename;
				LogFactory.getLog("ReferenceFramework").log(Log.ERROR, message);
			}
		}
	}

	public void requestFailed(String tag, NetServiceException ex)
	{
	}

	/**
	 * Deserializes a single object from the response body; any exception is logged and leads to
	 * null, as does a reply that is not a Hashtable.
	 */
	protected Hashtable getFileTable(HttpResponse response)
	{
		Object obnonorResponse = null;
		InputStream is = null;
		try
		{
			is = response.getInputStream();
			if (is != null)
			{
				ObjectInputStream ois = new ObjectInputStream(is);
				obnonorResponse = ois.readObject();
				ois.close();
				is.close();
			}
		}
		catch (Exception ex)
		{
			LogFactory.getLog("ReferenceFramework").log(Log.EXCEPTION, "Failed to read preload list from server.");
		}
		finally
		{
			if (is != null)
			{
				try
				{
					is.close();
				}
				catch (Exception closeEx)
				{
				}
			}
		}
		Hashtable fileTable = null;
		if (obnonorResponse instanceof Hashtable)
		{
			fileTable = (Hashtable)obnonorResponse;
		}
		return fileTable;
	}
}
