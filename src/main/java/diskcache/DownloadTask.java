/*
 * get, edit and remove are synchronized and load the journal through initialize on first use. edit
 * journals DIRTY and hands out one EditorRecord per key, and completeEdit then either publishes
 * the dirty files as clean ones and journals CLEAN, or discards them. Removal deletes an entry's
 * files at once or, while the entry is locked or being edited, marks it a zombie instead. The
 * total size against maxSize and the count of redundant journal lines decide when launchCleanup is
 * called.
 */
package diskcache;

import editing.EditorRecord;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

/**
 * Coil's DiskLruCache (an internal of io.coil-kt:coil-base) under the name the copied disk-cache
 * classes use: entries of two files each in one folder, listed in a journal of CLEAN, DIRTY, REMOVE
 * and READ lines, evicted least recently used first once the sizes pass maxSize. Cleanup (trim and
 * journal rebuild) runs as CleanupTask on the given dispatcher.
 */
public final class DownloadTask extends storage.DiskCache {
  /**
   * Keys are 1 to 120 lowercase letters, digits, underscores or hyphens, so a key never holds the
   * space that separates journal fields; validateKey enforces this in get, edit and remove.
   */
  static final Pattern LEGAL_KEY = Pattern.compile("[a-z0-9_-]{1,120}");

  public final FileSystem fileSystem;
  public final Path directory;
  public final long maxSize;
  final Path journalFile;
  final Path journalFileTmp;
  final Path journalFileBackup;
  /**
   * Access order (the true argument) moves each looked-up entry to the end, so iteration starts at
   * the least recently used entry, which trimToSize evicts first.
   */
  final LinkedHashMap<String, CacheEntry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
  /**
   * Cleanup runs on a one-at-a-time view of the dispatcher so two cleanups never overlap, and the
   * SupervisorJob keeps one failed cleanup from cancelling the scope.
   */
  final CoroutineScope cleanupScope;
  public long size;
  /**
   * Journal lines that no longer describe current state; journalRebuildRequired compares this with
   * 2000.
   */
  public int redundantOpCount;
  public BufferedSink journalWriter;
  /**
   * Set by the callback given to FaultHidingSink; edit returns null while it is set, and
   * rebuildJournal clears it.
   */
  public boolean hasIoError;
  public boolean initialized;
  public boolean closed;
  public boolean mostRecentTrimFailed;
  public boolean mostRecentRebuildFailed;

  public DownloadTask(FileSystem fileSystem, Path directory, CoroutineDispatcher dispatcher, long maxSize) {
    if (maxSize <= 0) throw new IllegalArgumentException("maxSize <= 0");
    this.fileSystem = fileSystem;
    this.directory = directory;
    this.maxSize = maxSize;
    journalFile = directory.resolve("journal");
    journalFileTmp = directory.resolve("journal.tmp");
    journalFileBackup = directory.resolve("journal.bkp");
    cleanupScope = CoroutineScopeKt.CoroutineScope(
        SupervisorKt.SupervisorJob(null).plus(dispatcher.limitedParallelism(1, null)));
  }

  public synchronized void initialize() throws IOException {
    if (initialized) return;
    fileSystem.delete(journalFileTmp);
    // A backup means a rebuild stopped mid-swap: if journal exists the swap finished and the
    // backup is stale, otherwise the backup is the last good journal and is restored.
    if (fileSystem.exists(journalFileBackup)) {
      if (fileSystem.exists(journalFile)) fileSystem.delete(journalFileBackup);
      else fileSystem.atomicMove(journalFileBackup, journalFile);
    }
    if (fileSystem.exists(journalFile)) {
      try {
        readJournal();
        processJournal();
        initialized = true;
        return;
      } catch (IOException e) {
        // A corrupt journal: start over with an empty folder.
      }
      // A corrupt journal drops all in-memory state and deletes the folder so no untracked files
      // remain; rebuildJournal then recreates it with an empty journal.
      if (journalWriter != null) journalWriter.close();
      lruEntries.clear();
      size = 0;
      fileSystem.deleteRecursively(directory);
    }
    rebuildJournal();
    initialized = true;
  }

  void readJournal() throws IOException {
    int lines = 0;
    try (BufferedSource source = Okio.buffer(fileSystem.source(journalFile))) {
      // The five header lines must match what rebuildJournal writes, including the value count 2
      // for two files per entry and the closing blank line; a mismatch makes initialize wipe the
      // folder.
      String magic = source.readUtf8LineStrict();
      String version = source.readUtf8LineStrict();
      String appVersion = source.readUtf8LineStrict();
      String valueCount = source.readUtf8LineStrict();
      String blank = source.readUtf8LineStrict();
      if (!"libcore.io.DiskLruCache".equals(magic) || !"1".equals(version) || !"1".equals(appVersion)
          || !"2".equals(valueCount) || !blank.isEmpty()) {
        throw new IOException("unexpected journal header: [" + magic + ", " + version + ", " + appVersion + ", " + valueCount + ", " + blank + "]");
      }
      // readUtf8LineStrict throws EOFException when no newline-terminated line is left, ending the
      // loop; a malformed line throws IOException instead, so the whole journal counts as corrupt.
      while (true) {
        try {
          readJournalLine(source.readUtf8LineStrict());
          lines++;
        } catch (EOFException e) {
          break;
        }
      }
      // Each live entry needs one line and the rest are redundant: DIRTY a, CLEAN a 10 20, READ a
      // leave one entry, so 3 - 1 = 2.
      redundantOpCount = lines - lruEntries.size();
      // Unread bytes mean a final line without its newline, so the journal is rewritten from the
      // parsed state rather than appended after a partial line.
      if (!source.exhausted()) {
        rebuildJournal();
      } else {
        journalWriter = newJournalWriter();
      }
    }
  }

  void readJournalLine(String line) throws IOException {
    String[] parts = line.split(" ");
    if (parts.length < 2) throw new IOException("unexpected journal line: " + line);
    String key = parts[1];
    if (parts[0].equals("REMOVE") && parts.length == 2) {
      lruEntries.remove(key);
      return;
    }
    CacheEntry entry = lruEntries.get(key);
    if (entry == null) {
      entry = new CacheEntry(this, key);
      lruEntries.put(key, entry);
    }
    // For CLEAN k 120 4096 the lengths become 120 and 4096; a non-numeric length counts as
    // corruption.
    if (parts[0].equals("CLEAN") && parts.length == 4) {
      entry.readable = true;
      entry.currentEditor = null;
      try {
        entry.lengths[0] = Long.parseLong(parts[2]);
        entry.lengths[1] = Long.parseLong(parts[3]);
      } catch (NumberFormatException e) {
        throw new IOException("unexpected journal line: " + line);
      }
    } else if (parts[0].equals("DIRTY") && parts.length == 2) {
      // A DIRTY line with no later CLEAN or REMOVE leaves this editor set, which processJournal
      // treats as an interrupted edit.
      entry.currentEditor = new EditorRecord(this, entry);
    } else if (!(parts[0].equals("READ") && parts.length == 2)) {
      throw new IOException("unexpected journal line: " + line);
    }
  }

  /** Sums the published sizes; entries left dirty by an interrupted edit are deleted. */
  public void processJournal() throws IOException {
    size = 0;
    for (CacheEntry entry : new ArrayList<>(lruEntries.values())) {
      if (entry.currentEditor == null) {
        size += entry.lengths[0] + entry.lengths[1];
      } else {
        entry.currentEditor = null;
        for (int i = 0; i < 2; i++) {
          fileSystem.delete((Path) entry.cleanFiles.get(i));
          fileSystem.delete((Path) entry.dirtyFiles.get(i));
        }
        lruEntries.remove(entry.key);
      }
    }
  }

  BufferedSink newJournalWriter() throws IOException {
    return Okio.buffer(new FaultHidingSink(fileSystem.appendingSink(journalFile), e -> {
      hasIoError = true;
      return Unit.INSTANCE;
    }));
  }

  /** Writes a journal without redundant lines, replacing the current one. */
  public synchronized void rebuildJournal() throws IOException {
    if (journalWriter != null) journalWriter.close();
    fileSystem.createDirectories(directory);
    try (BufferedSink sink = Okio.buffer(fileSystem.sink(journalFileTmp))) {
      sink.writeUtf8("libcore.io.DiskLruCache\n1\n1\n2\n\n");
      for (CacheEntry entry : lruEntries.values()) {
        // Entries still being edited stay DIRTY, so if the process dies first the next load
        // deletes them.
        if (entry.currentEditor != null) {
          sink.writeUtf8("DIRTY " + entry.key + "\n");
        } else {
          sink.writeUtf8("CLEAN " + entry.key + " " + entry.lengths[0] + " " + entry.lengths[1] + "\n");
        }
      }
    }
    // Swap order is journal to backup, tmp to journal, then delete backup; a crash between steps
    // is resolved by the backup check in initialize.
    if (fileSystem.exists(journalFile)) {
      fileSystem.atomicMove(journalFile, journalFileBackup);
      fileSystem.atomicMove(journalFileTmp, journalFile);
      fileSystem.delete(journalFileBackup);
    } else {
      fileSystem.atomicMove(journalFileTmp, journalFile);
    }
    journalWriter = newJournalWriter();
    redundantOpCount = 0;
    hasIoError = false;
    mostRecentRebuildFailed = false;
  }

  /** A snapshot of the entry for {@code key}, or null when none is readable. */
  public synchronized CacheSnapshot get(String key) throws IOException {
    checkNotClosed();
    validateKey(key);
    initialize();
    CacheEntry entry = lruEntries.get(key);
    CacheSnapshot snapshot = entry == null ? null : entry.snapshot();
    if (snapshot == null) return null;
    redundantOpCount++;
    journalWriter.writeUtf8("READ " + key + "\n");
    if (journalRebuildRequired()) launchCleanup();
    return snapshot;
  }

  /** An editor for {@code key}, or null when another edit or an open snapshot holds it. */
  public synchronized EditorRecord edit(String key) throws IOException {
    checkNotClosed();
    validateKey(key);
    initialize();
    CacheEntry entry = lruEntries.get(key);
    // One editor per key, and no edit while snapshots hold the entry (lockCount above zero).
    if (entry != null && (entry.currentEditor != null || entry.lockCount != 0)) return null;
    // After a failed trim or rebuild no edit is allowed; each refused call relaunches cleanup to
    // retry.
    if (mostRecentTrimFailed || mostRecentRebuildFailed) {
      launchCleanup();
      return null;
    }
    // DIRTY is flushed before the editor exists, so a crash mid-write leaves a line that makes the
    // next load discard the entry.
    journalWriter.writeUtf8("DIRTY " + key + "\n");
    journalWriter.flush();
    if (hasIoError) return null;
    if (entry == null) {
      entry = new CacheEntry(this, key);
      lruEntries.put(key, entry);
    }
    EditorRecord editor = new EditorRecord(this, entry);
    entry.currentEditor = editor;
    return editor;
  }

  @Override
  public synchronized void completeEdit(EditorRecord editor, boolean success) throws IOException {
    CacheEntry entry = editor.entry;
    if (entry.currentEditor != editor) throw new IllegalStateException("editor is not the entry's");
    if (success && !entry.zombie) {
      for (int i = 0; i < 2; i++) {
        if (editor.written[i] && !fileSystem.exists((Path) entry.dirtyFiles.get(i))) {
          editor.abort();
          return;
        }
      }
      for (int i = 0; i < 2; i++) {
        Path dirty = (Path) entry.dirtyFiles.get(i);
        Path clean = (Path) entry.cleanFiles.get(i);
        // The dirty file replaces the clean one; an unwritten value keeps its old clean file, or
        // gets an empty one if none exists, so both clean files exist after a commit.
        if (fileSystem.exists(dirty)) {
          fileSystem.atomicMove(dirty, clean);
        } else if (!fileSystem.exists(clean)) {
          fileSystem.createDirectories(directory);
          fileSystem.sink(clean).close();
        }
        Long length = fileSystem.metadata(clean).getSize();
        long newLength = length == null ? 0 : length;
        // Size moves by the difference: a file growing from 100 to 150 bytes adds 50, and a size
        // that metadata cannot give counts as 0.
        size = size - entry.lengths[i] + newLength;
        entry.lengths[i] = newLength;
      }
    } else {
      for (int i = 0; i < 2; i++) fileSystem.delete((Path) entry.dirtyFiles.get(i));
    }
    entry.currentEditor = null;
    if (entry.zombie) {
      removeEntry(entry);
      return;
    }
    redundantOpCount++;
    // A failed edit on an already readable entry rewrites CLEAN with the old lengths; one that was
    // never readable is dropped with REMOVE.
    if (success || entry.readable) {
      entry.readable = true;
      journalWriter.writeUtf8("CLEAN " + entry.key + " " + entry.lengths[0] + " " + entry.lengths[1] + "\n");
    } else {
      lruEntries.remove(entry.key);
      journalWriter.writeUtf8("REMOVE " + entry.key + "\n");
    }
    journalWriter.flush();
    if (size > maxSize || journalRebuildRequired()) launchCleanup();
  }

  /** Drops the entry for {@code key}; false when there is none. */
  public synchronized boolean remove(String key) throws IOException {
    checkNotClosed();
    validateKey(key);
    initialize();
    CacheEntry entry = lruEntries.get(key);
    if (entry == null) return false;
    removeEntry(entry);
    if (size <= maxSize) mostRecentTrimFailed = false;
    return true;
  }

  /** Deletes the entry's files, or marks it a zombie while snapshots or an edit still hold it. */
  public boolean removeEntry(CacheEntry entry) throws IOException {
    // While snapshots are open the entry is journaled DIRTY, so if the process dies before they
    // close the next load deletes it.
    if (entry.lockCount > 0) {
      journalWriter.writeUtf8("DIRTY " + entry.key + "\n");
      journalWriter.flush();
    }
    // A locked or edited entry is only marked zombie and keeps its files for now.
    if (entry.lockCount > 0 || entry.currentEditor != null) {
      entry.zombie = true;
      return true;
    }
    for (int i = 0; i < 2; i++) {
      fileSystem.delete((Path) entry.cleanFiles.get(i));
      size -= entry.lengths[i];
      entry.lengths[i] = 0;
    }
    redundantOpCount++;
    journalWriter.writeUtf8("REMOVE " + entry.key + "\n");
    lruEntries.remove(entry.key);
    if (journalRebuildRequired()) launchCleanup();
    return true;
  }

  /** Evicts least recently used entries until the size is within maxSize. */
  public synchronized void trimToSize() throws IOException {
    while (size > maxSize) {
      CacheEntry oldest = null;
      // The first non-zombie in access order is the least recently used entry that can be deleted
      // now.
      for (CacheEntry entry : lruEntries.values()) {
        if (!entry.zombie) {
          oldest = entry;
          break;
        }
      }
      // Only zombies remain, so trimming stops with size still over maxSize and
      // mostRecentTrimFailed unchanged.
      if (oldest == null) return;
      removeEntry(oldest);
    }
    mostRecentTrimFailed = false;
  }

  public synchronized void close() throws IOException {
    if (!initialized || closed) {
      closed = true;
      return;
    }
    for (CacheEntry entry : lruEntries.values().toArray(new CacheEntry[0])) {
      // An edit still open when the cache closes can no longer publish.
      if (entry.currentEditor != null) entry.zombie = true;
    }
    // Open edits were just marked zombies, so trimToSize skips them.
    trimToSize();
    CoroutineScopeKt.cancel(cleanupScope, null);
    if (journalWriter != null) journalWriter.close();
    closed = true;
  }

  boolean journalRebuildRequired() {
    return redundantOpCount >= 2000;
  }

  void launchCleanup() {
    BuildersKt.launch(cleanupScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
        kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new CleanupTask(this, null));
  }

  void checkNotClosed() {
    if (closed) throw new IllegalStateException("cache is closed");
  }

  static void validateKey(String key) {
    if (!LEGAL_KEY.matcher(key).matches()) {
      throw new IllegalArgumentException("keys must match regex [a-z0-9_-]{1,120}: \"" + key + "\"");
    }
  }
}
