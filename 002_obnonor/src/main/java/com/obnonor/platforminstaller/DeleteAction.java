/*
 * Deletes one file or directory during an install. A file that cannot be deleted stops the run
 * with an IllegalStateException, while a directory that cannot be deleted is only logged, as
 * read-only or as perhaps not empty. compareTo orders deletes so that files go before the
 * directories that hold them and deeper directories go before their parents. It also sorts deletes
 * before any other Action.
 */
package com.obnonor.platforminstaller;

import com.obnonor.util.Log;
import com.obnonor.util.ResourceDictionary;

import java.io.File;
import java.io.IOException;

public class DeleteAction implements Action
{
    private static final String MSG_DELETING = "deleting";
    private static final String ERR_DELETING_FILE = "errorDeletingFile";
    private static final String MSG_READ_ONLY_DIR = "readOnlyDir";
    private static final String MSG_MAY_NOT_BE_EMPTY_DIR = "mayNotBeEmptyDir";
    
    private File _file = null;
    private Log _log = null;

    public DeleteAction(
        File file,
        Log log)
    {
        _log = log;
        _file = file;
    }
    
    public void execute() throws IOException
    {
        _log.debug(ResourceDictionary.getMessage(MSG_DELETING, CopyFromZipAction.class, _file.getAbsolutePath()));

        boolean deleted = _file.delete();

        // isFile after a failed delete means the file is still there; a directory, or a path that
        // is already gone, falls to the logging branches instead.
        if (!deleted && _file.isFile())
            throw new IllegalStateException(ResourceDictionary.getMessage(ERR_DELETING_FILE, CopyFromZipAction.class, _file.getAbsolutePath()));
        else if (!deleted && !_file.canWrite())
            _log.info(ResourceDictionary.getMessage(MSG_READ_ONLY_DIR, CopyFromZipAction.class, _file.getAbsolutePath()));
        else if (!deleted)
            _log.info(ResourceDictionary.getMessage(MSG_MAY_NOT_BE_EMPTY_DIR, CopyFromZipAction.class, _file.getAbsolutePath()));
     }

    /**
     * Directories sort in reverse path order, so /w/a/b is deleted before /w/a; against any other
     * Action type a delete sorts first.
     */
    public int compareTo(Object obj)
    {
        if (obj instanceof DeleteAction)
        {
            // isDirectory and isFile read the disk at compare time, so the order depends on what
            // exists when sorting; a missing path is neither and takes the last branch.
            DeleteAction other = (DeleteAction)obj;

            // if both are directories then compare the directory names
            if (_file.isDirectory() && other._file.isDirectory())
                // reverse the sorting order when dealing with directories!
                return -1 * _file.getAbsolutePath().compareTo(other._file.getAbsolutePath());
            else
            // both are files so compare the file names (only compare the full file names)
            if (_file.isFile() && other._file.isFile())
                return _file.getAbsolutePath().compareTo(other._file.getAbsolutePath());
            else
            if(_file.isDirectory() && other._file.isFile())
            {
                // if arg-one is an ancestor of arg-two then arg-one should go last
                return (isArgOneAnAncestorOfArgTwo(_file, other._file))
                    ? 1 : _file.getAbsolutePath().compareTo(other._file.getAbsolutePath());
            }
            // _file is a file and other._file is a directory
            else
            {
                // if arg-two is an ancestor of arg-one then arg-one should go first
            	return (isArgOneAnAncestorOfArgTwo(other._file, _file))
                    ? -1 : _file.getAbsolutePath().compareTo(other._file.getAbsolutePath());
            }
        }
        else
            return -1;
    }

    private boolean isArgOneAnAncestorOfArgTwo(File one, File two)
    {
        // A plain string prefix test on the two absolute paths.
        return two.getAbsolutePath().startsWith(one.getAbsolutePath());
    }

    public int hashCode()
    {
        return _file.getAbsolutePath().hashCode();
    }

    public boolean equals(Object obj)
    {
        if (obj instanceof DeleteAction)
        {
            DeleteAction other = (DeleteAction)obj;
            return _file.equals(other._file);
        }
        else
            return false;
    }
    
    public String toString()
    {
        return new StringBuffer()
            .append("Delete ")
            .append((_file.isFile()) ? "File: " : "Dir: ")
            .append(_file.getAbsolutePath())
            .toString();
    }
}
