/*
 * Stand-in for the engine's GIM package natives (com.torrerio.realspace.threeddesigner.GIMConvert
 * .GIMParserNative): jni_GetGIMFileType reads the package's ASCII magic, and jni_UnZip7ZFile unpacks
 * the 7z archive behind the zero-padded header into a new temporary folder (Apache Commons Compress
 * with XZ for Java, shaded into this agent). Its other natives keep Engine's default answers.
 */
package engine.standin;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.NonWritableChannelException;
import java.nio.channels.SeekableByteChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Comparator;
import java.util.stream.Stream;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

final class Gim {

	/** The class whose natives this file answers. */
	static final String OWNER = "com.torrerio.realspace.threeddesigner.GIMConvert.GIMParserNative";

	/** Package types, as ProcessGIMProject.getGIMType reads them. */
	static final int SUBSTATION = 0;
	static final int OVERHEAD = 1;
	static final int CABLELINE = 2;
	static final int NOT_GIM = -1;

	private static final int MAGIC_LENGTH = 7;

	private static final byte[] SEVEN_Z_SIGNATURE = { '7', 'z', (byte) 0xBC, (byte) 0xAF, 0x27, 0x1C };

	private Gim() {
	}

	static boolean answers(String name) {
		return name.equals("jni_GetGIMFileType") || name.equals("jni_UnZip7ZFile");
	}

	static Object call(String name, Object[] arguments) {
		String file = arguments.length > 0 ? (String) arguments[0] : null;
		return name.equals("jni_GetGIMFileType") ? (Object) fileType(file) : unpack(file);
	}

	/**
	 * The type named by the package's magic: GIMPKGS substation, GIMPKGT overhead line, GIMPKGC cable
	 * line; -1 for anything else or an unreadable file.
	 */
	static int fileType(String file) {
		if (file == null) {
			return NOT_GIM;
		}
		byte[] magic = new byte[MAGIC_LENGTH];
		try (InputStream in = Files.newInputStream(Paths.get(file))) {
			if (in.readNBytes(magic, 0, MAGIC_LENGTH) < MAGIC_LENGTH) {
				return NOT_GIM;
			}
		} catch (IOException | RuntimeException e) {
			return NOT_GIM;
		}
		switch (new String(magic, StandardCharsets.US_ASCII)) {
		case "GIMPKGS": return SUBSTATION;
		case "GIMPKGT": return OVERHEAD;
		case "GIMPKGC": return CABLELINE;
		default: return NOT_GIM;
		}
	}

	/**
	 * Unpacks the 7z archive that follows the package header into a new temporary folder and returns
	 * the folder's path; "" (and a line on stderr) when there is no archive or it cannot be read.
	 */
	static String unpack(String file) {
		if (file == null) {
			return "";
		}
		Path folder = null;
		try {
			long offset = findSignature(Paths.get(file));
			if (offset < 0) {
				System.err.println("engine stand-in: no 7z archive in " + file);
				return "";
			}
			folder = Files.createTempDirectory("gim");
			try (FileChannel channel = FileChannel.open(Paths.get(file), StandardOpenOption.READ);
					SevenZFile archive = SevenZFile.builder()
							.setSeekableByteChannel(new OffsetChannel(channel, offset)).get()) {
				extract(archive, folder);
			}
			return folder.toAbsolutePath().toString();
		} catch (IOException | RuntimeException e) {
			System.err.println("engine stand-in: cannot unpack " + file + ": " + e);
			if (folder != null) {
				deleteQuietly(folder);
			}
			return "";
		}
	}

	private static void extract(SevenZFile archive, Path folder) throws IOException {
		Path root = folder.toAbsolutePath().normalize();
		byte[] buffer = new byte[64 * 1024];
		SevenZArchiveEntry entry;
		while ((entry = archive.getNextEntry()) != null) {
			if (entry.isAntiItem()) {
				continue;
			}
			// archives packed on Windows may name entries with backslashes
			Path target = root.resolve(entry.getName().replace('\\', '/')).normalize();
			if (!target.startsWith(root) || target.equals(root)) {
				continue;
			}
			if (entry.isDirectory()) {
				Files.createDirectories(target);
				continue;
			}
			Files.createDirectories(target.getParent());
			try (OutputStream out = Files.newOutputStream(target)) {
				int read;
				while ((read = archive.read(buffer)) > 0) {
					out.write(buffer, 0, read);
				}
			}
		}
	}

	/** Offset of the first 7z signature in the file, or -1. */
	private static long findSignature(Path file) throws IOException {
		try (InputStream in = new BufferedInputStream(Files.newInputStream(file))) {
			byte[] window = new byte[SEVEN_Z_SIGNATURE.length];
			int filled = 0;
			long position = 0;
			int b;
			while ((b = in.read()) >= 0) {
				if (filled < window.length) {
					window[filled++] = (byte) b;
				} else {
					System.arraycopy(window, 1, window, 0, window.length - 1);
					window[window.length - 1] = (byte) b;
					position++;
				}
				if (filled == window.length && matches(window)) {
					return position;
				}
			}
			return -1;
		}
	}

	private static boolean matches(byte[] window) {
		for (int i = 0; i < window.length; i++) {
			if (window[i] != SEVEN_Z_SIGNATURE[i]) {
				return false;
			}
		}
		return true;
	}

	private static void deleteQuietly(Path folder) {
		try (Stream<Path> paths = Files.walk(folder)) {
			paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		} catch (IOException | RuntimeException e) {
			// the temporary folder stays behind
		}
	}

	/** A read-only view of a file channel that starts at an offset (the archive behind the header). */
	private static final class OffsetChannel implements SeekableByteChannel {
		private final FileChannel channel;
		private final long offset;
		private long position;

		OffsetChannel(FileChannel channel, long offset) {
			this.channel = channel;
			this.offset = offset;
		}

		@Override
		public int read(ByteBuffer destination) throws IOException {
			int read = channel.read(destination, offset + position);
			if (read > 0) {
				position += read;
			}
			return read;
		}

		@Override
		public int write(ByteBuffer source) {
			throw new NonWritableChannelException();
		}

		@Override
		public long position() {
			return position;
		}

		@Override
		public SeekableByteChannel position(long newPosition) {
			if (newPosition < 0) {
				throw new IllegalArgumentException("negative position");
			}
			position = newPosition;
			return this;
		}

		@Override
		public long size() throws IOException {
			return channel.size() - offset;
		}

		@Override
		public SeekableByteChannel truncate(long size) {
			throw new NonWritableChannelException();
		}

		@Override
		public boolean isOpen() {
			return channel.isOpen();
		}

		@Override
		public void close() {
			// the channel is closed by its owner
		}
	}
}
