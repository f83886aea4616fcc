/*
 * In-memory set of installed paths, each with a type and a content hash, keyed by path. It is read
 * from and written to a text file with one "hash,type,path" line per entry. Reading skips blank
 * lines and lines starting with "!", and writing puts the header in such a line, so a written file
 * reads back into the same entries. Adding an entry whose path is already present replaces the old
 * one, and the entries come back sorted by ManifestEntry's ordering.
 */
package com.obnonor.manifest;

import com.obnonor.util.ResourceDictionary;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.StringTokenizer;

public class Manifest
{
    private static final String FILE_TYPE = "File";
    private static final String DIR_TYPE = "Directory";
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("EE, MMM dd 'at' hh:mm:ss");

    private static final String FILE_HEADER = "manifestFileHeader";
    /**
     * Keyed by getPath, so a remapped entry is stored under its target path, not its archive path.
     */
    private Map _pathToEntry = new HashMap();

    public Manifest() {}
    
    public Manifest(File manifest) throws IOException
    {
        BufferedReader reader = null;
        // Set so that a failure while closing does not replace an IOException that is already
        // being thrown.
        boolean exception = false;
        
        try
        {
            reader = new BufferedReader(new FileReader(manifest));

            String line = null;

            while ((line = reader.readLine()) != null)
                if (!line.startsWith("!") && (line.trim().length() > 0)) addEntry(getEntryFromString(line));
        }
        catch (IOException e)
        {
        	exception = true;
        	throw e;
        }
        finally
        {
            if (reader != null)
            	try
            	{
            		reader.close();
            	}
            	catch (IOException e)
            	{
            		if (!exception)
            			throw e;	
            	}
        }
    }

    public void addEntry(ManifestEntry entry)
    {
        _pathToEntry.put(entry.getPath(), entry);
    }

    public ManifestEntry getEntry(String path)
    {
        return (ManifestEntry)_pathToEntry.get(path);
    }

    public int getEntryCount()
    {
        return _pathToEntry.size();
    }

    public void writeToFile(File manifest) throws IOException
    {
        PrintWriter writer = new PrintWriter(new FileWriter(manifest));

        // The header is written as a "!" comment line, so reading the file back skips it.
        String header = ResourceDictionary.getMessage(FILE_HEADER, Manifest.class, DATE_FORMAT.format(new Date()));
        writer.println("!" + header);

        ManifestEntry entry = null;
        
        // Lines come out in hash-map order, not sorted; reading back does not depend on the order.
        for (Iterator i = _pathToEntry.values().iterator(); i.hasNext();)
        {
            entry = (ManifestEntry)i.next();
            writer.println(getEntryString(entry));
        }

        writer.close();

        // PrintWriter swallows write errors, so they can only be found by checking after close.
        if (writer.checkError())
            throw new IOException("Error writing " + manifest);
    }

    public void removeEntry(ManifestEntry entry)
    {
        _pathToEntry.remove(entry.getPath());
    }

    public ManifestEntry removeEntry(String path)
    {
        return (ManifestEntry)_pathToEntry.remove(path);
    }

    public Iterator entries()
    {
        LinkedList list = getEntriesAsSortedLinkedList();
            
        return list.iterator();
    }
    
    /**
     * Returns a new list on each call, so changing it does not touch the manifest;
     * ManifestEntry.compareTo puts "a/b" before "a".
     */
    public LinkedList getEntriesAsSortedLinkedList()
    {
        LinkedList list = new LinkedList();
        list.addAll(_pathToEntry.values());
        
        Collections.sort(list);
        
        return list;
    }

    private ManifestEntry getEntryFromString(String line)
    {
        StringTokenizer toker = new StringTokenizer(line, ",");

        // StringTokenizer skips empty tokens before the path: "h,,File,p" parses as three tokens,
        // and the path is the rest of the line, so "h,File,a,b.txt" gives path "a,b.txt".
        if (toker.countTokens() < 3)
        {
            throw new MalformedManifestException("malformedLine", line);
        }
        else
        {
            String hashString = toker.nextToken();
            String type = toker.nextToken();
            // With the empty delimiter, the remainder comes back starting at the comma after the
            // type, which substring(1) drops.
            String rest = toker.nextToken("");
            return getEntry(hashString, type, rest.substring(1));
        }
    }

    private ManifestEntry getEntry(String hashString, String type, String path)
    {
        return new ManifestEntry(path, getType(type), hashString);
    }

    private String getEntryString(ManifestEntry entry)
    {
        StringBuffer buff = new StringBuffer();
        // String.valueOf writes a null hash as the text "null" rather than failing.
        buff
            .append(String.valueOf(entry.getHashString()))
            .append(",")
            .append((entry.getType() == ManifestEntry.FILE_TYPE)
                ? FILE_TYPE
                : DIR_TYPE)
            .append(",")
            .append(entry.getPath());
        return buff.toString();
    }

    private short getType(String type)
    {
        // Any text other than "File" reads back as a directory.
        return FILE_TYPE.equals(type)
            ? ManifestEntry.FILE_TYPE
            : ManifestEntry.DIR_TYPE;
    }
}
