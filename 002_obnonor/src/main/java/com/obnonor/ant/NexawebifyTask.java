/*
 * Ant task that configures a PlatformInstaller from the build file and then runs it. Ant calls the
 * setters for attributes and the addConfigured methods for nested customized and processed
 * entries, and then it calls execute. execute starts the install and turns a cancel or any checked
 * failure into a BuildException. Installer messages go to Ant's own output through AntLog, and
 * also to a file through CompoundLog when a log file is given.
 */
package com.obnonor.ant;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.platforminstaller.CommandLinePrompter;
import com.obnonor.platforminstaller.CustomizedEntry;
import com.obnonor.platforminstaller.GuiPrompter;
import com.obnonor.platforminstaller.PlatformInstaller;
import com.obnonor.platforminstaller.ProcessedEntry;
import com.obnonor.util.AbstractLog;
import com.obnonor.util.FileLog;
import com.obnonor.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

public class NexawebifyTask extends Task
{
    /**
     * Created with the task, it holds every setting until execute runs; the task keeps no other
     * state of its own.
     */
    private PlatformInstaller _installer = new PlatformInstaller();

    public NexawebifyTask()
    {
        // Default log, so installer messages reach Ant output even when no log file attribute is
        // set.
        _installer.setLog(new AntLog());
    }

    public void execute() throws BuildException
    {
        try
        {
            _installer.install();

            // A user cancel returns normally from install, so it is checked here to make the build
            // fail.
            if (_installer.isCancelled()) throw new BuildException("The install was cancelled.");
        }
        catch (IOException e)
        {
            // Each checked exception becomes a BuildException that names it and keeps it as the
            // cause.
            throw new BuildException(e);
        }
        catch (ObnonorException e)
        {
            throw new BuildException(e);
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new BuildException(e);
        }
    }

    public void setWebApplicationDir(File webapp)
    {
        _installer.setWebApplicationDir(webapp);
    }

    public void setArchiveFile(File file)
    {
        _installer.setArchiveFile(file);
    }

    public void setObnonorManifestFilePath(String manifestPath)
    {
        _installer.setPathToManifest(manifestPath);
    }

    public void setPromptType(String type)
    {
        // Only "GUI", in any letter case, selects the graphical prompter; any other value, null
        // included, gives the command-line one.
        if ("GUI".equalsIgnoreCase(type))
            _installer.setPrompter(new GuiPrompter());
        else
            _installer.setPrompter(new CommandLinePrompter());
    }

    public void setLogFile(File file)
    {
        try
        {
            FileLog filelog = new FileLog(file);
            // The file log records debug messages too, while Ant shows those, mapped to verbose
            // priority, only in verbose mode.
            filelog.setDebug(true);

            _installer.setLog(new CompoundLog(new AntLog(), filelog));
        }
        catch (FileNotFoundException e)
        {
            // If the log file cannot be opened, the install still runs and logs to Ant alone.
            _installer.setLog(new AntLog());
        }
    }

    public void addConfiguredCustomizedEntry(CustomizedEntry entry)
    {
        _installer.addCustomizedEntry(entry);
    }

    public void addConfiguredProcessedEntry(ProcessedEntry entry)
    {
        _installer.addProcessedEntry(entry);
    }

    /**
     * Inner rather than static, so it can write through the enclosing task's log method.
     */
    private final class AntLog extends AbstractLog
    {
        public AntLog()
        {
            super("AntLog");
        }

        public void log(
            short type,
            String msg,
            Throwable t,
            Object src)
        {
            // Messages below the level check are dropped before mapping.
            if (!shouldLog(type))
                return;

            // An exception logged with no message is reported by its own message instead.
            if ((msg == null) && (t != null))
                msg = t.getMessage();

            // Map the installer's log types onto Ant message priorities
            if (type == Log.DEBUG)
                NexawebifyTask.this.log(msg, Project.MSG_VERBOSE);
            else if (type == Log.INFO)
                NexawebifyTask.this.log(msg, Project.MSG_INFO);
            else if (type == Log.ERROR)
                NexawebifyTask.this.log(msg, Project.MSG_ERR);
            else if (type == Log.EXCEPTION)
                NexawebifyTask.this.log(msg, Project.MSG_ERR);
            else

                // Log at the task's default priority
                NexawebifyTask.this.log(msg);
        }
    }

    /**
     * Forwards every message to both logs, first then second, without filtering of its own.
     */
    private static final class CompoundLog extends AbstractLog
    {
        private Log _one = null;
        private Log _two = null;

        public CompoundLog(
            Log one,
            Log two)
        {
            super("CompoundLog");
            _one = one;
            _two = two;
        }

        public void log(
            short type,
            String msg,
            Throwable t,
            Object src)
        {
            _one.log(type, msg, t, src);
            _two.log(type, msg, t, src);
        }
    }
}
