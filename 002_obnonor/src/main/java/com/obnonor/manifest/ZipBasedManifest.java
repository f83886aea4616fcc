package com.obnonor.manifest;

import com.obnonor.platforminstaller.CustomizedEntry;
import com.obnonor.platforminstaller.HashComputer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Manifest built from an archive's entries. The ZipFile stays open for getInputStream until close
 * is called.
 */
public class ZipBasedManifest extends Manifest {
	private static short getType(ZipEntry entry) {
		return (entry.isDirectory() ? ManifestEntry.DIR_TYPE
				: ManifestEntry.FILE_TYPE);
	}

	private ZipFile _zip = null;

	/**
	 * @param customEntries
	 *            a map of entries (files) that are to be remapped to a
	 *            different location within the web application. This
	 *            information must be communicated to the ManifestEntry because
	 *            it is used later as the target location.
	 * @param zipFile
	 *            the zip file containing the files to be written to the web application.
	 */
	public ZipBasedManifest(Map customEntries, File zipFile) throws IOException, NoSuchAlgorithmException {

		_zip = new ZipFile(zipFile, ZipFile.OPEN_READ);
		boolean built = false;
		try {
		Enumeration entries = _zip.entries();

		while (entries.hasMoreElements()) {
			ZipEntry entry = (ZipEntry) entries.nextElement();

			// it's part of a custom install?
			if (customEntries.containsKey(entry.getName())) {
				CustomizedEntry custom = (CustomizedEntry) customEntries.get(entry.getName());

				// Computing the hash reads each file entry's full contents while the manifest is
				// built.
				this.addEntry(new ManifestEntry(entry.getName(), getType(entry), getHashString(entry), custom.getPathMapping(), custom.shouldOverwrite()));
			}
			// not custom
			else
				this.addEntry(new ManifestEntry(entry.getName(), getType(entry), getHashString(entry)));
		}
		built = true;
		}
		finally {
			if (!built)
				close();
		}

	}

	/**
	 * Returns an InputStream that contains the entry.
	 */
	public InputStream getInputStream(ManifestEntry entry) throws IOException {
		// Looks up by real path, because a mapped path need not exist inside the archive.
		return _zip.getInputStream(_zip.getEntry(entry.getRealPath()));
	}

	public String getFilename() {
		return _zip.getName();
	}

	private String getHashString(ZipEntry entry) throws NoSuchAlgorithmException, IOException {
		if (entry.isDirectory()) {
			// Directories have no contents, so they all get the same fixed hash marker.
			return "DIRECTORY";
		}
		else
			return HashComputer.computeHashString(_zip.getInputStream(entry));
	}

	public void close() {
		try {
			_zip.close();
		}
		catch (IOException e) {
			// Close failures are printed, not thrown.
			e.printStackTrace();
		}
	}
}
