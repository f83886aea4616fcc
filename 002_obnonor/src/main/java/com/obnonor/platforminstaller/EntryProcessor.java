/*
 * Contract for handlers of a single archive entry. The setters hand over the web application
 * directory, the entry, the archive manifest, the manifest being built and the log, and process
 * does the work, failing with the installer's checked exceptions.
 */
package com.obnonor.platforminstaller;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.manifest.Manifest;
import com.obnonor.manifest.ManifestEntry;
import com.obnonor.manifest.ZipBasedManifest;
import com.obnonor.util.Log;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public interface EntryProcessor
{
    public void process() throws ObnonorException, IOException, NoSuchAlgorithmException;

    public void setWebApplicationDir(File webApplicationDir);
    public void setManifestEntry(ManifestEntry entry);
    public void setZipBasedManifest(ZipBasedManifest zipManifest);
	public void setFinalManifest(Manifest finalManifest);
	public void setLog(Log log);
}
