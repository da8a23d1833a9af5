/*
 * Tests ZipExtractor.unzip on zips built in memory by zip(), which DownloadScreensTest also uses
 * for the archives it serves. Each test writes its zip into a JUnit temporary folder and extracts
 * it into a worlds subfolder that does not exist yet.
 */
package com.ixtavik.apps.cityMaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** ZipExtractor.unzip. */
public class ZipExtractorTest {

	/**
	 * A fresh temporary folder is made for each test and deleted afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A zip of name and content pairs; a name ending in / is a folder and has no content. */
	static byte[] zip(String... namesAndContents) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			// Reads the array in pairs, so an odd count throws ArrayIndexOutOfBoundsException on
			// the last name.
			for (int i = 0; i < namesAndContents.length; i += 2) {
				zip.putNextEntry(new ZipEntry(namesAndContents[i]));
				// Null content leaves the entry empty, which together with a trailing / makes a
				// folder entry.
				if (namesAndContents[i + 1] != null) {
					zip.write(namesAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
				}
				zip.closeEntry();
			}
		}
		// Read after the try block, so closing the stream has already written the end of the zip.
		return bytes.toByteArray();
	}

	private String unzip(byte[] zip) throws IOException {
		// newFile fails if map.zip already exists, so each test can call unzip only once.
		File file = folder.newFile("map.zip");
		Files.write(file.toPath(), zip);
		String target = new File(folder.getRoot(), "worlds").getPath();
		// worlds is not created beforehand, so unzip has to make the target itself.
		new ZipExtractor().unzip(file.getPath(), target);
		return target;
	}

	@Test
	public void extractsFoldersAndFilesIntoNewTarget() throws IOException {
		String target = unzip(zip("world/", null, "world/level.txt", "level"));
		assertEquals("level", Files.readString(new File(target, "world/level.txt").toPath()));
	}

	@Test
	public void entryOutsideTargetThrowsAndWritesNothing() {
		// "../" climbs out of worlds into the temporary root, where the next line checks that
		// nothing appeared.
		assertThrows(IOException.class, () -> unzip(zip("../outside.txt", "outside")));
		assertFalse(new File(folder.getRoot(), "outside.txt").exists());
	}
}
