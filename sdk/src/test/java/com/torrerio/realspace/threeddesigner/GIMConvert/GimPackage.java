package com.torrerio.realspace.threeddesigner.GIMConvert;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;

// Writes a small GIM package as the design tools do: an ASCII magic (GIMPKGS, GIMPKGT, GIMPKGC), a
// zero-padded header of 784 bytes, then a 7z archive of the CBM/DEV/PHM/MOD files.
final class GimPackage {

	/**
	 * Length of the zero-padded header; the 7z archive always starts at this byte offset.
	 */
	private static final int HEADER_LENGTH = 784;

	private final List<String[]> files = new ArrayList<>();

	/** Adds a file: its path in the archive, then its lines. */
	GimPackage add(String path, String... lines) {
		// Lines are joined with CRLF and end with one, so add("a.mod", "x", "y") stores
		// "x\r\ny\r\n", and a file with no lines stores "\r\n".
		files.add(new String[] { path, String.join("\r\n", lines) + "\r\n" });
		return this;
	}

	/**
	 * Leaves both name.7z and name.gim in the folder.
	 */
	File write(File folder, String name, String magic) throws IOException {
		File archive = new File(folder, name + ".7z");
		try (SevenZOutputFile out = new SevenZOutputFile(archive)) {
			for (String[] file : files) {
				SevenZArchiveEntry entry = new SevenZArchiveEntry();
				entry.setName(file[0]);
				out.putArchiveEntry(entry);
				out.write(file[1].getBytes(StandardCharsets.UTF_8));
				out.closeArchiveEntry();
			}
		}
		// Pads the magic with zeros up to 784 bytes. A magic longer than 784 bytes would be cut.
		byte[] header = Arrays.copyOf(magic.getBytes(StandardCharsets.US_ASCII), HEADER_LENGTH);
		// Read only after the try block has closed the archive, so the 7z file is complete.
		byte[] body = Files.readAllBytes(archive.toPath());
		File gim = new File(folder, name + ".gim");
		byte[] bytes = Arrays.copyOf(header, header.length + body.length);
		System.arraycopy(body, 0, bytes, header.length, body.length);
		Files.write(gim.toPath(), bytes);
		return gim;
	}

	/** A transformation matrix with the given translation, as the GIM files write it. */
	static String matrix(double x, double y, double z) {
		// Sixteen values with the translation in the 13th to 15th places. matrix(1, 2, 3) ends in
		// ",1.0,2.0,3.0,1".
		return "1,0,0,0,0,1,0,0,0,0,1,0," + x + "," + y + "," + z + ",1";
	}

	/** Reads and removes the conversion log that GIMLogger writes beside its classes for the package of that name. */
	static List<String> log(String name) throws Exception {
		File classes = new File(GIMLogger.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// When the classes come from a jar, the location is the jar file itself, so the log is
		// looked for beside it.
		File log = new File(classes.isFile() ? classes.getParentFile() : classes, "log/gim/" + name + ".log");
		if (!log.exists()) {
			// If no log was written, the result is an empty list.
			return Collections.emptyList();
		}
		List<String> lines = Files.readAllLines(log.toPath());
		log.delete();
		// leave no log folders in the build output (they would end up in the jar); only empty ones go
		log.getParentFile().delete();
		log.getParentFile().getParentFile().delete();
		return lines;
	}
}
