package app.core;

import android.os.Bundle;
import android.view.inputmethod.BaseInputConnection;

import com.belvetec.ang.ui.server.BaseServerActivity;
import com.belvetec.ang.ui.server.ServerHttpActivity;
import com.belvetec.ang.ui.server.ServerHysteria2Activity;
import com.belvetec.ang.ui.server.ServerShadowsocksActivity;
import com.belvetec.ang.ui.server.ServerSocksActivity;
import com.belvetec.ang.ui.server.ServerTrojanActivity;
import com.belvetec.ang.ui.server.ServerVlessActivity;
import com.belvetec.ang.ui.server.ServerVmessActivity;
import com.belvetec.ang.ui.server.ServerWireguardActivity;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Pair;

/**
 * Runs one of many small actions, selected by kind, against the payload. The payload must have the
 * type that its kind's case casts to, or the cast throws ClassCastException.
 */
public final class TaskRunner implements ValueSupplier {
    public final int kind;
    public final Object payload;

    public TaskRunner(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Any Throwable from a case, including a checked IOException from the zip reading, is rethrown
     * unchanged through sneakyThrow, so get() declares none.
     */
    @Override
    public final Object invoke() {
        try {
            OverscrollController overscroll;
            switch (this.kind) {
                case 0:
                    ServerRepository serverRepository = ((RepositoryHolder) this.payload).repository;
                    // True when the repository is not yet loaded or is already closed.
                    return Boolean.valueOf(!serverRepository.isLoaded() || serverRepository.isClosed());
                case 1:
                    BackgroundJob job = ((JobHolder) this.payload).job;
                    // A null job is allowed; cancellation is skipped and Unit is still returned.
                    if (job != null) {
                        JobUtils.cancelJob(job);
                    }
                    return UnitValue.INSTANCE;
                case 2:
                    ViewHolder viewHolder = (ViewHolder) this.payload;
                    return new BaseInputConnection(viewHolder.view, false);
                case 3:
                    ContentSource source = (ContentSource) this.payload;
                    return new SourceWrapper(source);
                case 4:
                    float interpolate = ServerScreen.interpolate(24.0f, 16.0f, ((ScaleProvider) this.payload).scale());
                    return new DpValue(interpolate);
                case 5:
                    ProfileHolder profileHolder = (ProfileHolder) this.payload;
                    ProfileData profileData = profileHolder.data;
                    ProfileBuilder profileBuilder = new ProfileBuilder();
                    String profileName = profileData.entry.name;
                    return profileBuilder;
                case 6:
                    Float floatValue = (Float) this.payload;
                    // Unboxing makes a null payload fail here with NullPointerException instead of
                    // being returned.
                    floatValue.floatValue();
                    return floatValue;
                case 7:
                    IoUtils.closeQuietly((Resource) this.payload);
                    return UnitValue.INSTANCE;
                case 8:
                    IoUtils.closeQuietly((Closeable) ((ValueHolder) this.payload).value);
                    return UnitValue.INSTANCE;
                case 9:
                    Task task = ((TaskWrapper) this.payload).task;
                    // The getClass() call makes a null task fail before execute().
                    task.getClass();
                    task.execute();
                    return UnitValue.INSTANCE;
                case 10:
                    final ClassScanner classScanner = (ClassScanner) this.payload;
                    final ClassLoader classLoader = classScanner.loader;
                    final VirtualFiles fileSystem = classScanner.fileSystem;
                    Enumeration<URL> resources = classLoader.getResources("");
                    resources.getClass();
                    ArrayList list = Collections.list(resources);
                    list.getClass();
                    List map = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        URL directoryUrl = (URL) next;
                        directoryUrl.getClass();
                        Pair directoryEntry;
                        // Only file-protocol roots become directory profiles; other roots are
                        // dropped.
                        if (!ObjectChecks.areEqual(directoryUrl.getProtocol(), "file")) {
                            directoryEntry = null;
                        } else {
                            FilePath directoryPath = FilePaths.of(new File(directoryUrl.toURI()));
                            directoryEntry = new Pair(fileSystem, directoryPath);
                        }
                        if (directoryEntry != null) {
                            map.add(directoryEntry);
                        }
                    }
                    // Each archive on the class path is found through its manifest. Only
                    // "jar:file:" URLs that contain a "!" yield an archive profile.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    resources2.getClass();
                    ArrayList list2 = Collections.list(resources2);
                    list2.getClass();
                    ArrayList arrayList = new ArrayList();
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        URL url = (URL) next2;
                        url.getClass();
                        String url2 = url.toString();
                        url2.getClass();
                        Pair jarEntry = null;
                        if (StringPrefixes.startsWith(url2, "jar:file:", false)) {
                            int bangIndex = StringSearch.lastIndexOf(url2, 6, "!");
                            if (bangIndex != -1) {
                                // Dropping the 4-character "jar:" prefix up to the "!" leaves the
                                // archive's file URI. "jar:file:/a/b.jar!/META-INF/MANIFEST.MF"
                                // becomes "file:/a/b.jar".
                                FilePath archivePath = FilePaths.of(new File(URI.create(url2.substring(4, bangIndex))));
                                ReadHandle handle = fileSystem.openReadOnly(archivePath);
                                ZipArchiveView archive;
                                try {
                                    long fileSize = handle.size();
                                    // The end-of-central-directory record is at least 22 bytes
                                    // long, so a shorter file cannot be a zip.
                                    long scanOffset = fileSize - 22L;
                                    if (scanOffset < 0L) {
                                        throw new IOException("not a zip: size=" + handle.size());
                                    }
                                    // The end record is 22 bytes plus a comment of at most 65535
                                    // bytes, so it cannot start more than 65558 bytes before the
                                    // end of the file. For a 100000-byte file, the scan runs from
                                    // offset 99978 down to 34442.
                                    long stopOffset = Math.max(fileSize - 65558L, 0L);
                                    CentralDirectoryInfo directory = null;
                                    int commentLength = 0;
                                    // Scan backwards for the end of central directory record.
                                    while (true) {
                                        BufferedInput input = new BufferedInput(handle.sourceAt(scanOffset));
                                        boolean found;
                                        try {
                                            found = input.readIntLe() == 101010256;
                                            if (found) {
                                                int diskNumber = input.readShortLe() & 0xffff;
                                                int directoryDisk = input.readShortLe() & 0xffff;
                                                long diskEntryCount = input.readShortLe() & 0xffff;
                                                // The entry count on this disk must equal the total
                                                // entry count, and both disk numbers must be 0.
                                                // Archives split across several files are rejected.
                                                if (diskEntryCount != (input.readShortLe() & 0xffff) || diskNumber != 0
                                                        || directoryDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                // The central directory size is skipped; only its
                                                // offset and the entry count are needed.
                                                input.skip(4L);
                                                long directoryOffset = input.readIntLe() & 0xffffffffL;
                                                commentLength = input.readShortLe() & 0xffff;
                                                directory = new CentralDirectoryInfo(commentLength, diskEntryCount, directoryOffset);
                                                // The comment bytes are consumed so that a record
                                                // whose comment runs past the end of the file fails
                                                // here.
                                                input.readText(commentLength);
                                            }
                                        } catch (Throwable failure) {
                                            input.close();
                                            throw failure;
                                        }
                                        input.close();
                                        if (found) {
                                            break;
                                        }
                                        // The scan moves back one byte at a time, because the
                                        // comment length is not known until the signature is
                                        // found.
                                        scanOffset--;
                                        if (scanOffset < stopOffset) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    // A zip64 locator, if present, sits just before the end record.
                                    long locatorOffset = scanOffset - 20L;
                                    if (locatorOffset > 0L) {
                                        BufferedInput locator = new BufferedInput(handle.sourceAt(locatorOffset));
                                        Throwable locatorFailure = null;
                                        try {
                                            if (locator.readIntLe() == 117853008) {
                                                int zip64Disk = locator.readIntLe();
                                                long zip64RecordOffset = locator.readLongLe();
                                                int diskCount = locator.readIntLe();
                                                // The locator must name disk 0 and a total of
                                                // exactly one disk.
                                                if (diskCount != 1 || zip64Disk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                BufferedInput zip64Input = new BufferedInput(handle.sourceAt(zip64RecordOffset));
                                                Throwable zip64Failure = null;
                                                try {
                                                    int signature = zip64Input.readIntLe();
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected "
                                                                + ZipSupport.toHex(101075792) + " but was "
                                                                + ZipSupport.toHex(signature));
                                                    }
                                                    // These 12 bytes are the record size and two version
                                                    // fields. They are not needed here.
                                                    zip64Input.skip(12L);
                                                    int zip64DiskNumber = zip64Input.readIntLe();
                                                    int zip64DirectoryDisk = zip64Input.readIntLe();
                                                    long zip64EntryCount = zip64Input.readLongLe();
                                                    if (zip64EntryCount != zip64Input.readLongLe() || zip64DiskNumber != 0
                                                            || zip64DirectoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // The 8-byte central directory size is skipped
                                                    // before the 64-bit offset.
                                                    zip64Input.skip(8L);
                                                    long zip64DirectoryOffset = zip64Input.readLongLe();
                                                    // The zip64 values replace the 16- and 32-bit count
                                                    // and offset from the end record. The comment length
                                                    // from the end record is kept.
                                                    directory = new CentralDirectoryInfo(commentLength, zip64EntryCount, zip64DirectoryOffset);
                                                } catch (Throwable failure) {
                                                    zip64Failure = failure;
                                                }
                                                // Closing runs even after a failure. A close failure
                                                // is thrown only if nothing failed before it;
                                                // otherwise it is attached as suppressed, so the
                                                // first error stays primary.
                                                try {
                                                    zip64Input.close();
                                                } catch (Throwable closeFailure) {
                                                    if (zip64Failure == null) {
                                                        zip64Failure = closeFailure;
                                                    } else {
                                                        StorageKt.addSuppressed(zip64Failure, closeFailure);
                                                    }
                                                }
                                                if (zip64Failure != null) {
                                                    throw zip64Failure;
                                                }
                                            }
                                        } catch (Throwable failure) {
                                            locatorFailure = failure;
                                        }
                                        try {
                                            locator.close();
                                        } catch (Throwable closeFailure) {
                                            if (locatorFailure == null) {
                                                locatorFailure = closeFailure;
                                            } else {
                                                StorageKt.addSuppressed(locatorFailure, closeFailure);
                                            }
                                        }
                                        if (locatorFailure != null) {
                                            throw locatorFailure;
                                        }
                                    }
                                    // Read the central directory entries.
                                    ArrayList entries = new ArrayList<>();
                                    BufferedInput directoryInput = new BufferedInput(handle.sourceAt(directory.directoryOffset));
                                    Throwable directoryFailure = null;
                                    try {
                                        long entryCount = directory.entryCount;
                                        for (long entryIndex = 0L; entryIndex < entryCount; entryIndex++) {
                                            ZipRecord zipRecord = ZipSupport.readEntry(directoryInput);
                                            // Every local header must precede the central
                                            // directory. An offset at or past it is rejected as
                                            // corrupt.
                                            if (zipRecord.localHeaderOffset >= directory.directoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            // Only entries the filter accepts are indexed, but
                                            // every entry is still read and offset-checked.
                                            if (ProfileFilter.shouldKeep(zipRecord.path)) {
                                                entries.add(zipRecord);
                                            }
                                        }
                                    } catch (Throwable failure) {
                                        directoryFailure = failure;
                                    }
                                    try {
                                        directoryInput.close();
                                    } catch (Throwable closeFailure) {
                                        if (directoryFailure == null) {
                                            directoryFailure = closeFailure;
                                        } else {
                                            StorageKt.addSuppressed(directoryFailure, closeFailure);
                                        }
                                    }
                                    if (directoryFailure != null) {
                                        throw directoryFailure;
                                    }
                                    LinkedHashMap index = ZipSupport.buildIndex(entries);
                                    archive = new ZipArchiveView(archivePath, fileSystem, index);
                                } catch (Throwable failure) {
                                    // On failure the handle is closed and any close error is added
                                    // as suppressed to the original failure, which is then
                                    // rethrown.
                                    if (handle != null) {
                                        try {
                                            handle.close();
                                        } catch (Throwable closeFailure) {
                                            StorageKt.addSuppressed(failure, closeFailure);
                                        }
                                    }
                                    throw failure;
                                }
                                // On success a close failure is ignored, because the index has
                                // already been built.
                                try {
                                    handle.close();
                                } catch (Throwable ignored) {
                                }
                                jarEntry = new Pair(archive, ClassScanner.ROOT);
                            }
                        }
                        if (jarEntry != null) {
                            arrayList.add(jarEntry);
                        }
                    }
                    // Directory roots come first in the result, followed by archive roots.
                    return StringRepositoryKt.plus((List) map, (Collection) arrayList);
                case 11:
                    ProgressHolder progressHolder = (ProgressHolder) this.payload;
                    Object progressValue = progressHolder.value;
                    // A null value is an uninitialized state, and StateChecks.fail is reached
                    // instead of the calculator.
                    if (progressValue != null) {
                        return progressHolder.calculator.compute(progressHolder, progressValue);
                    }
                    StateChecks.fail("Value should be initialized");
                    return null;
                case 12:
                    StateWriter stateWriter = ((SavedStateOwnerImpl) this.payload).savedStateRegistry;
                    if (stateWriter != null) {
                        Bundle bundle = StorageKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        stateWriter.writeTo(bundle);
                        // An empty bundle is reported as null, so callers see only state that was
                        // actually written.
                        if (bundle.isEmpty()) {
                            return null;
                        }
                        return bundle;
                    }
                    return null;
                case 13:
                    return StateLookup.resolve((ComposeState) this.payload);
                case 14:
                    TokenClient tokenClient = (ConfigProvider) this.payload;
                    tokenClient.getTokenSource().enqueue(new TokenRequest(0, tokenClient));
                    return UnitValue.INSTANCE;
                case 15:
                    ScrollContainer scrollContainer = (ScrollContainer) this.payload;
                    // The edges are stored even when null, and the overscroll controller is
                    // cleared in that case, so the two fields stay consistent.
                    EdgeInsets edgeInsets3 = (EdgeInsets) CollectionSizes.resolve(scrollContainer, EdgeKeys.EDGE_KEY);
                    scrollContainer.edges = edgeInsets3;
                    if (edgeInsets3 != null) {
                        overscroll = new OverscrollController(edgeInsets3.first, edgeInsets3.second, edgeInsets3.third, edgeInsets3.fourth);
                    } else {
                        overscroll = null;
                    }
                    scrollContainer.overscroll = overscroll;
                    return UnitValue.INSTANCE;
                case 16:
                    PortRange portRange = (PortRange) this.payload;
                    return new Pair(portRange.minPort(), portRange.maxPort());
                case 17:
                    return this.payload;
                case 18:
                    int i = ServerHttpActivity.defaultFlags;
                    return ProfileFilter.wrap(((ServerHttpActivity) ((BaseServerActivity) this.payload)).getState());
                case 19:
                    int i2 = ServerHysteria2Activity.defaultFlags;
                    return ProfileFilter.wrap(((ServerHysteria2Activity) ((BaseServerActivity) this.payload)).getState());
                case 20:
                    int i3 = ServerShadowsocksActivity.DEFAULT_POSITION;
                    return ProfileFilter.wrap(((ServerShadowsocksActivity) ((BaseServerActivity) this.payload)).getState());
                case 21:
                    int i4 = ServerSocksActivity.DEFAULT_POSITION;
                    return ProfileFilter.wrap(((ServerSocksActivity) ((BaseServerActivity) this.payload)).getState());
                case 22:
                    int i5 = ServerTrojanActivity.DEFAULT_POSITION;
                    return ProfileFilter.wrap(((ServerTrojanActivity) ((BaseServerActivity) this.payload)).getState());
                case 23:
                    int i6 = ServerVlessActivity.DEFAULT_POSITION;
                    return ProfileFilter.wrap(((ServerVlessActivity) ((BaseServerActivity) this.payload)).getState());
                case 24:
                    int i7 = ServerVmessActivity.DEFAULT_POSITION;
                    return ProfileFilter.wrap(((ServerVmessActivity) ((BaseServerActivity) this.payload)).getState());
                case 25:
                    int i8 = ServerWireguardActivity.DEFAULT_POSITION;
                    return ProfileFilter.wrap(((ServerWireguardActivity) ((BaseServerActivity) this.payload)).getState());
                case 26:
                    SizeAware sizeAware = (SizeAware) this.payload;
                    StateCell mutableState = sizeAware.sizeState;
                    // A size is converted only when its packed value is neither that constant nor
                    // unspecified; otherwise null is returned.
                    if (((SizeChecks) mutableState.getValue()).packed != 9205357640488583168L && !SizeChecks.isUnspecified(((SizeChecks) mutableState.getValue()).packed)) {
                        SizeConverter sizeConverter = sizeAware.converter;
                        long j = ((SizeChecks) mutableState.getValue()).packed;
                        return sizeConverter.convert(j);
                    }
                    return null;
                case 27:
                    ((Effect) this.payload).run();
                    return Boolean.TRUE;
                case 28:
                    ChangeNotifier recomposer = (ChangeNotifier) this.payload;
                    // The loop repeats while the notifier still reports pending work. A pass whose
                    // running flag is already set under the lock delivers nothing.
                    do {
                        synchronized (recomposer.lock) {
                            // The running flag guards against re-entry from a block invoked during
                            // delivery, and the finally always clears it, even if a block throws.
                            if (!recomposer.running) {
                                recomposer.running = true;
                                try {
                                    EntryList slotTable = recomposer.slotTable;
                                    Object[] objArr = slotTable.slots;
                                    int i9 = slotTable.count;
                                    for (int i10 = 0; i10 < i9; i10++) {
                                        ScopeEntry slotEntry = (ScopeEntry) objArr[i10];
                                        PendingSet slotTableGroup = slotEntry.table;
                                        Callback function1 = slotEntry.block;
                                        Object[] objArr2 = slotTableGroup.slots;
                                        long[] jArr = slotTableGroup.control;
                                        int length = jArr.length - 2;
                                        if (length >= 0) {
                                            int i11 = 0;
                                            while (true) {
                                                long j2 = jArr[i11];
                                                // A group of eight control bytes is skipped only
                                                // when every byte passes the mask test; otherwise
                                                // each byte whose high bit is clear (value below
                                                // 128) marks a slot whose value is passed to the
                                                // block.
                                                if ((((~j2) << 7) & j2 & 0x8080808080808080L) != -9187201950435737472L) {
                                                    // Every group before the last scans 8 slots, and the
                                                    // last one scans 7. With length 3: for index 1, ~(1
                                                    // - 3) is 1, and 1 >>> 31 is 0, giving 8; for index
                                                    // 3, ~0 is -1, and -1 >>> 31 is 1, giving 7.
                                                    int i12 = 8 - ((~(i11 - length)) >>> 31);
                                                    for (int i13 = 0; i13 < i12; i13++) {
                                                        if (((255 & j2) < 128 ? 1 : 0) != 0) {
                                                            function1.invoke(objArr2[(i11 << 3) + i13]);
                                                        }
                                                        j2 >>= 8;
                                                    }
                                                    // Only the last group scans fewer than 8 slots, so a
                                                    // short scan means the table has been walked to its
                                                    // end.
                                                    if (i12 != 8) {
                                                        break;
                                                    }
                                                }
                                                if (i11 == length) {
                                                    break;
                                                }
                                                i11++;
                                            }
                                        }
                                        // Each pending table is reset after its values are handed
                                        // to the block, so the same value is not delivered twice.
                                        slotTableGroup.reset();
                                    }
                                } finally {
                                    recomposer.running = false;
                                }
                            }
                        }
                    } while (recomposer.hasPendingWork());
                    return UnitValue.INSTANCE;
                default:
                    Node node = (Node) this.payload;
                    // The parent link is cleared before detaching, unregistering and cancelling
                    // the node.
                    node.parent = null;
                    NotesFormatter.detach(node);
                    ActivityHelper.unregister(node);
                    JobUtils.cancelJob(node);
                    return Boolean.TRUE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
