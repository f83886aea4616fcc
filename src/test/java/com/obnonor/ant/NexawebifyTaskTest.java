/*
 * Runs the installruntime Ant task through a real build file in a temporary directory and checks
 * what it writes. runBuild writes BUILD_XML, points the webapp, archive and log properties at
 * files under that directory, then executes the install target. One test feeds the task a small
 * zip and checks the mapped file, the processed web.xml, the manifest and the log; the other
 * passes an absent archive and checks the BuildException.
 */
package com.obnonor.ant;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NexawebifyTaskTest
{
    /**
     * The ${webapp}, ${archive} and ${log} placeholders are filled from the user properties
     * runBuild sets before configureProject parses this text; the customizedEntry maps js/a.js to
     * scripts/a.js, and the processedEntry hands WEB-INF/web.xml to WebXmlInjector.
     */
    static final String BUILD_XML = "<project name=\"install\" default=\"install\">\n"
        + "  <taskdef name=\"installruntime\" classname=\"com.obnonor.ant.NexawebifyTask\"/>\n"
        + "  <target name=\"install\">\n"
        + "    <installruntime webApplicationDir=\"${webapp}\" archiveFile=\"${archive}\" logFile=\"${log}\">\n"
        + "      <customizedEntry path=\"js/a.js\" pathMapping=\"scripts/a.js\"/>\n"
        + "      <processedEntry path=\"WEB-INF/web.xml\" processor=\"com.obnonor.platforminstaller.WebXmlInjector\"/>\n"
        + "    </installruntime>\n"
        + "  </target>\n"
        + "</project>\n";

    /**
     * JUnit gives each test a fresh temporary directory and deletes it afterwards, so the two
     * tests never see each other's files.
     */
    @TempDir
    File _dir;

    void runBuild(File archive) throws IOException
    {
        File buildFile = new File(_dir, "build.xml");
        Files.write(buildFile.toPath(), BUILD_XML.getBytes("UTF-8"));

        // The webapp directory starts out empty, so any file found under it afterwards came from
        // the install.
        new File(_dir, "webapp").mkdirs();
        Project project = new Project();
        project.setUserProperty("webapp", new File(_dir, "webapp").getAbsolutePath());
        project.setUserProperty("archive", archive.getAbsolutePath());
        project.setUserProperty("log", new File(_dir, "install.log").getAbsolutePath());
        // init must run before configureProject, so that Ant's built-in tasks and types are
        // defined when the build file is parsed.
        project.init();
        ProjectHelper.configureProject(project, buildFile);
        project.executeTarget("install");
    }

    @Test
    void installsFromABuildFile() throws Exception
    {
        File archive = new File(_dir, "rt.zip");
        // try-with-resources closes the zip, which writes its central directory before the task
        // opens the archive.
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(archive)))
        {
            zos.putNextEntry(new ZipEntry("js/a.js"));
            zos.write("a".getBytes());
            zos.putNextEntry(new ZipEntry("WEB-INF/web.xml"));
            zos.write("<web-app><display-name>rt</display-name></web-app>".getBytes());
        }

        runBuild(archive);

        // the customized entry went to its mapped path, the processor copied the missing web.xml
        assertEquals("a", Files.readString(new File(_dir, "webapp/scripts/a.js").toPath()));
        // The customized entry is expected only at its mapped path, not at its path inside the
        // archive.
        assertFalse(new File(_dir, "webapp/js/a.js").exists());
        assertTrue(Files.readString(new File(_dir, "webapp/WEB-INF/web.xml").toPath()).contains("rt"));
        String manifest = Files.readString(new File(_dir, "webapp/WEB-INF/Obnonor/manifest.txt").toPath());
        // A manifest line for an installed file is expected to hold ",File," and the mapped path;
        // the message argument prints the whole manifest on failure.
        assertTrue(manifest.contains(",File,scripts/a.js"), manifest);
        // the log file gets the debug messages too
        String log = Files.readString(new File(_dir, "install.log").toPath());
        assertTrue(log.contains("Writing file scripts/a.js"), log);
    }

    @Test
    void failureKeepsItsCause() throws Exception
    {
        // missing.zip is never created, so the task fails while opening the archive.
        BuildException e = assertThrows(BuildException.class, () -> runBuild(new File(_dir, "missing.zip")));

        // The IOException must stay the BuildException's cause, and the message must name the
        // archive file.
        assertTrue(e.getCause() instanceof IOException, String.valueOf(e.getCause()));
        assertTrue(e.getMessage().contains("missing.zip"), e.getMessage());
    }
}
