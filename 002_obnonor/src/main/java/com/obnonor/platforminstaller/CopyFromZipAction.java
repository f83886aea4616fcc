/*
 * Extracts one archive entry to a target under the web application root and records what it
 * created in the final manifest. execute refuses targets outside the root, then creates any
 * missing parent directories and records each one. It then either makes the directory or streams
 * the file's bytes out of the archive. compareTo puts directory actions before file actions, and
 * equals and hashCode use only the target's absolute path, so two actions for the same target
 * count as one.
 */
package com.obnonor.platforminstaller;

import com.obnonor.manifest.Manifest;
import com.obnonor.manifest.ManifestEntry;
import com.obnonor.manifest.ZipBasedManifest;
import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

public class CopyFromZipAction implements Action
{
    private static final String MSG_CREATING_DIR = "creatingDir";
    private static final String MSG_WRITING_FILE = "writingFile";
	private static final String MSG_BUILD_PARENT = "buildParent";


	/**
	 * Used only to check the target and to make recorded directory paths relative to the root.
	 */
	private File _root = null;
    private File _target = null;
    private Log _log = null;
    private Manifest _finalManifest = null;
    private ManifestEntry _entry = null;
    private ZipBasedManifest _zipManifest = null;

    /**
     * @param target the file to which the data is to be written
     * @param root the web application root in which this action is to be performing the install. Note that this is different from the _target
     */
    public CopyFromZipAction(
        File target,
        File root,
        ZipBasedManifest zipManifest,
        ManifestEntry entry,
        Manifest finalManifest,
        Log log)
    {
        _entry = entry;
        _log = log;
        _finalManifest = finalManifest;
        _root = root;
        _target = target;
        _zipManifest = zipManifest;
    }
    
    public void execute()  throws IOException, NoSuchAlgorithmException
    {
        // Canonical paths resolve ".." and links before the prefix test: with root /w, the target
        // /w/../x becomes /x and is rejected.
        if (!isWithinRoot(_target))
            throw new IOException("Entry path lies outside the web application: " + _entry.getPath());

        // Parents come first so that mkdir and the file stream below have a directory to write
        // into.
        buildParentStructure();

        if (_entry.isDirectory())
        {
            _log.debug(ResourceDictionary.getMessage(MSG_CREATING_DIR, CopyFromZipAction.class, _entry.getPath()));
            
            _target.mkdir();

            // The recorded path is the target path, and the three-argument constructor leaves the
            // recorded entry uncustomized.
            _finalManifest.addEntry(new ManifestEntry(_entry.getPath(), ManifestEntry.DIR_TYPE, _entry.getHashString()));
        }
        else
        {
            if (!_target.exists())
                _target.createNewFile();

            _log.debug(ResourceDictionary.getMessage(MSG_WRITING_FILE, CopyFromZipAction.class, _entry.getPath()));

            FileOutputStream fos = new FileOutputStream(_target);
            InputStream is = null;
            
            try
            {
	            is = _zipManifest.getInputStream(_entry);
	            // 32 KiB buffer; read returns -1 only at end of stream, and a short read writes
	            // only the bytes it got.
	            byte[] bytes = new byte[32768];
	            int read = -1;
	
	            while ((read = is.read(bytes, 0, bytes.length)) != -1)
	                fos.write(bytes, 0, read);
            }
            finally
            {
	            // Close failures are printed, not thrown, so they never hide an error from the
	            // copy itself.
	            if (is != null)
	                try
	                {
	                    is.close();
	                }
	                catch (IOException e)
	                {
	                    e.printStackTrace();
	                }
	
	            if (fos != null)
	                try
	                {
	                    fos.close();
	                }
	                catch (IOException e)
	                {
	                    e.printStackTrace();
	                }
            }

            // Reached only after the copy ends without an exception, so a failed copy is never
            // recorded.
            _finalManifest.addEntry(new ManifestEntry(_entry.getPath(), ManifestEntry.FILE_TYPE, _entry.getHashString()));
        }
    }
    
    public int compareTo(Object obj)
    {
        // Against any other Action type a copy sorts after it, and DeleteAction sorts itself
        // first, so deletes come before copies.
        if (obj instanceof CopyFromZipAction)
        {
            CopyFromZipAction other = (CopyFromZipAction)obj;

            // Want directories to be created first
            if (_entry.isDirectory() && other._entry.isFile())
                return -1;
            // Then want to put files after directories
            else if (_entry.isFile() && other._entry.isDirectory())
                return 1;
            // Otherwise compare the target paths
            else
            	return (_target.getAbsolutePath().compareTo(((CopyFromZipAction)obj)._target.getAbsolutePath()));
        }
        else
            return 1;
    }

    private void buildParentStructure()
        throws NoSuchAlgorithmException, IOException
    {
        buildParentStructure(_target.getParentFile());
    }

    private void buildParentStructure(File target)
        throws NoSuchAlgorithmException, IOException
    {
        // no problems here!
        if ((target == null)
            || target.exists())
            return;

        // make sure all of the parents exist first
        buildParentStructure(target.getParentFile());

       	_log.debug(ResourceDictionary.getMessage(MSG_BUILD_PARENT, CopyFromZipAction.class, new String[] {target.getName(), _target.getAbsolutePath()}));
            
        // create this parent now that we know it needs to be created!
        target.mkdir();

        // now relate the directory info to the manifest, with the hash that archive directories
        // get (an empty hash would make a line that the manifest cannot read back)
        _finalManifest.addEntry(new ManifestEntry(getPath(target), ManifestEntry.DIR_TYPE, "DIRECTORY"));
    }

    private String getPath(File target)
    {
        // The target must lie under the root: with root /w and target /w/a/b, the result is "a/b",
        // written with the platform's separator.
        return target.getAbsolutePath().substring(_root.getAbsolutePath().length()+1);
    }

    private boolean isWithinRoot(File target) throws IOException
    {
        String root = _root.getCanonicalPath();
        String path = target.getCanonicalPath();
        // The separator is appended so that root /webapp does not accept /webapp2/x; a root that
        // already ends with one is used as it is.
        String prefix = root.endsWith(File.separator) ? root : root + File.separator;
        return path.equals(root) || path.startsWith(prefix);
    }
    
    public String toString()
    {
        if (_entry.getRealPath() != _entry.getPath())
        	return new StringBuffer()
	        	.append("Extract ")
	        	.append(_entry.getRealPath())
	        	.append(" --> ")
	        	.append(_entry.getPath())
	        	.toString();
        else
        	return new StringBuffer()
	        	.append("Extract ")
	        	.append(_entry.getPath())
	        	.toString();
        	
    }
    
    public int hashCode()
    {
        return _target.getAbsolutePath().hashCode();
    }

    public boolean equals(Object obj)
    {
        if (obj instanceof CopyFromZipAction)
        {
            CopyFromZipAction other = (CopyFromZipAction)obj;
            return other._target.getAbsolutePath().equals(_target.getAbsolutePath());
        }
        else
            return false;
    }
}
