/*
 * A single Parcelable.Creator serves many parcel types, chosen by kind. createFromParcel reads one
 * kind's fields in a fixed order, and newArray allocates a typed array of the same class. INSTANCE
 * uses kind 0, and kinds 0 to 28 each map to one class. Many kinds hand the parcel to the target
 * class's constructor; the rest read their fields here, so the read order must match the order in
 * which those objects were written.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Network;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ParcelCreator2 implements Parcelable.Creator {
    public static final ParcelCreator2 INSTANCE = new ParcelCreator2(0);
    /**
     * Chooses the class for both methods, so one instance serves exactly one parcelable type.
     */
    public final int kind;

    public ParcelCreator2(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = this.kind;
        SafeParcelPayload payload = null;
        Intent intent = null;
        PayloadEnvelope envelope;
        // Used only as the entry counter in kind 10.
        int i2 = 0;
        switch (i) {
            case 0:
                // The position is saved before the marker is read, so a parcel without the marker
                // is rewound and the int is left for whoever reads next.
                int dataPosition = parcel.dataPosition();
                // Envelope marker; otherwise rewind and fall back to the empty envelope
                if (parcel.readInt() == -204102970) {
                    // readHeader returns the position where this envelope's fields end, and the
                    // loop consumes fields until it reaches that position.
                    int end = ParcelFieldReader.readHeader(parcel);
                    boolean flag = false;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        // The field id is the low 16 bits of the header int. Id 1 holds the
                        // payload and id 2 the boolean flag; any other id is skipped so unknown
                        // fields do not break reading.
                        char c = (char) readInt;
                        if (c == 1) {
                            payload = (SafeParcelPayload) ParcelFieldReader.readParcelable(parcel, readInt, SafeParcelPayload.CREATOR);
                        } else if (c != 2) {
                            ParcelFieldReader.skipField(parcel, readInt);
                        } else {
                            flag = ParcelFieldReader.readBoolean(parcel, readInt);
                        }
                    }
                    // Called with the end position once the field loop has finished.
                    ParcelFieldReader.ensureAtEnd(parcel, end);
                    envelope = new PayloadEnvelope(payload, flag);
                } else {
                    parcel.setDataPosition(dataPosition);
                    envelope = PayloadEnvelope.EMPTY;
                }
                return envelope;
            case 1:
                parcel.getClass();
                // The result code comes first, then a presence int. A nonzero presence int means
                // an Intent follows; zero leaves it null.
                int readInt2 = parcel.readInt();
                if (parcel.readInt() != 0) {
                    intent = (Intent) Intent.CREATOR.createFromParcel(parcel);
                }
                return new IntentResult(intent, readInt2);
            case 2:
                // The constructor consumes its own part first, then one byte follows, where any
                // nonzero value means true.
                FlagSavedState flagState = new FlagSavedState(parcel);
                boolean z = false;
                if (parcel.readByte() != 0) {
                    z = true;
                }
                flagState.flag = z;
                return flagState;
            case 3:
                return new RecordState(parcel);
            case 4:
                return new StackState(parcel);
            case 5:
                return new CountState(parcel.readInt());
            case 6:
                LaunchedEntry launchedEntry = new LaunchedEntry();
                launchedEntry.key = parcel.readString();
                launchedEntry.requestCode = parcel.readInt();
                return launchedEntry;
            case 7:
                ManagerState managerState = new ManagerState();
                managerState.primaryKey = null;
                // The lists are preset and then replaced by parcel values. The reads run in a
                // fixed order: active keys, added keys, records, stack index, primary key, state
                // keys, states, launched entries.
                managerState.stateKeys = new ArrayList<>();
                managerState.states = new ArrayList<>();
                managerState.activeKeys = parcel.createStringArrayList();
                managerState.addedKeys = parcel.createStringArrayList();
                managerState.records = (RecordState[]) parcel.createTypedArray(RecordState.CREATOR);
                managerState.stackIndex = parcel.readInt();
                managerState.primaryKey = parcel.readString();
                managerState.stateKeys = parcel.createStringArrayList();
                managerState.states = parcel.createTypedArrayList(StackState.CREATOR);
                managerState.launchedEntries = parcel.createTypedArrayList(LaunchedEntry.CREATOR);
                return managerState;
            case 8:
                return new EntryState(parcel);
            case 9:
                parcel.getClass();
                // The IntentSender is required, and getClass throws NullPointerException if it is
                // missing, while the Intent may be null. Java evaluates arguments left to right,
                // so the two ints are read after the Intent, in argument order.
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                readParcelable.getClass();
                return new SenderRequest((IntentSender) readParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 10:
                String readString = parcel.readString();
                // The name must be non-null. Then a count n is followed by n key/value pairs, so a
                // count of 2 reads 4 more strings. A null key or value throws, and LinkedHashMap
                // keeps the pairs in parcel order.
                readString.getClass();
                int readInt3 = parcel.readInt();
                LinkedHashMap linkedHashMap = new LinkedHashMap(readInt3);
                while (i2 < readInt3) {
                    String readString2 = parcel.readString();
                    readString2.getClass();
                    String readString3 = parcel.readString();
                    readString3.getClass();
                    linkedHashMap.put(readString2, readString3);
                    i2++;
                }
                return new NamedStringMap(readString, linkedHashMap);
            case 11:
                IntSavedState intState = new IntSavedState(parcel);
                intState.value = parcel.readInt();
                return intState;
            case 12:
                return new ParcelImpl(parcel);
            case 13:
                return new ParceledRecord(parcel);
            case 14:
                parcel.getClass();
                return new ParceledRequest(parcel);
            case 15:
                parcel.getClass();
                return new ParceledResult(parcel);
            case 16:
                return new ParceledInfo(parcel);
            case 17:
                parcel.getClass();
                String readString4 = parcel.readString();
                readString4.getClass();
                return new ParceledNamedValue(readString4, parcel.readInt());
            case 18:
                return new ParceledState(parcel);
            case 19:
                return new ParceledEntry(parcel);
            case 20:
                ParceledNetworkExtras networkExtras = new ParceledNetworkExtras();
                ClassLoader classLoader = ParceledNetworkExtras.class.getClassLoader();
                // Each optional part is preceded by an int where 1 means present; any other value
                // means absent.
                Network network = 1 == parcel.readInt() ? (Network) parcel.readParcelable(classLoader) : null;
                ArrayList uris;
                if (1 == parcel.readInt()) {
                    Parcelable[] parcelables = parcel.readParcelableArray(classLoader);
                    uris = new ArrayList(parcelables.length);
                    for (Parcelable parcelable : parcelables) {
                        uris.add((Uri) parcelable);
                    }
                } else {
                    uris = null;
                }
                ArrayList<String> names;
                if (1 == parcel.readInt()) {
                    names = parcel.createStringArrayList();
                } else {
                    names = null;
                }
                NetworkExtras extras = new NetworkExtras(26, (byte) 0);
                networkExtras.extras = extras;
                // The network is read whatever the SDK level so that later fields stay aligned,
                // but it is stored only on SDK 28 and above.
                if (Build.VERSION.SDK_INT >= 28) {
                    extras.network = network;
                }
                // When uris or names are absent, the values set by the NetworkExtras constructor
                // are left in place.
                if (uris != null) {
                    extras.uris = uris;
                }
                if (names != null) {
                    extras.names = names;
                }
                return networkExtras;
            case 21:
                return new ParceledFloat(parcel.readFloat());
            case 22:
                return new ParceledInt(parcel.readInt());
            case 23:
                return new ParceledLong(parcel.readLong());
            case 24:
                return new ParceledPayload(parcel);
            case 25:
                ParceledChain parceledChain = new ParceledChain();
                String str = 1 == parcel.readInt() ? parcel.readString() : null;
                int readInt4 = parcel.readInt();
                // The int is an index into POLICIES; a value outside its bounds throws
                // ArrayIndexOutOfBoundsException.
                ChainPolicy policy = ParceledChain.POLICIES[readInt4];
                int itemCount = parcel.readInt();
                ArrayList items = new ArrayList(itemCount);
                ClassLoader classLoader2 = ParceledChain.class.getClassLoader();
                for (int j = 0; j < itemCount; j++) {
                    // Each item was written as a ParceledWrapper and is unwrapped to its value
                    // here.
                    items.add((ChainItem) ((ParceledWrapper) parcel.readParcelable(classLoader2)).value);
                }
                ArrayList parents = null;
                // Parents are optional, with 1 meaning present. Each parent is read as a nested
                // ParceledChain, and only its chain is kept.
                if (1 == parcel.readInt()) {
                    int parentCount = parcel.readInt();
                    parents = new ArrayList(parentCount);
                    for (int j = 0; j < parentCount; j++) {
                        parents.add(((ParceledChain) parcel.readParcelable(classLoader2)).chain);
                    }
                }
                parceledChain.chain = new ChainSpec(str, policy, items, parents);
                return parceledChain;
            case 26:
                return new ParceledSnapshot(parcel);
            case 27:
                return new ParceledSettings(parcel);
            case 28:
                return new ParceledStatus(parcel);
            // Any kind outside 0 to 28, including negative values, reads a ParceledWrapper.
            default:
                return new ParceledWrapper(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new PayloadEnvelope[i];
            case 1:
                return new IntentResult[i];
            case 2:
                return new FlagSavedState[i];
            case 3:
                return new RecordState[i];
            case 4:
                return new StackState[i];
            case 5:
                return new CountState[i];
            case 6:
                return new LaunchedEntry[i];
            case 7:
                return new ManagerState[i];
            case 8:
                return new EntryState[i];
            case 9:
                return new SenderRequest[i];
            case 10:
                return new NamedStringMap[i];
            case 11:
                return new IntSavedState[i];
            case 12:
                return new ParcelImpl[i];
            case 13:
                return new ParceledRecord[i];
            case 14:
                return new ParceledRequest[i];
            case 15:
                return new ParceledResult[i];
            case 16:
                return new ParceledInfo[i];
            case 17:
                return new ParceledNamedValue[i];
            case 18:
                return new ParceledState[i];
            case 19:
                return new ParceledEntry[i];
            case 20:
                return new ParceledNetworkExtras[i];
            case 21:
                return new ParceledFloat[i];
            case 22:
                return new ParceledInt[i];
            case 23:
                return new ParceledLong[i];
            case 24:
                return new ParceledPayload[i];
            case 25:
                return new ParceledChain[i];
            case 26:
                return new ParceledSnapshot[i];
            case 27:
                return new ParceledSettings[i];
            case 28:
                return new ParceledStatus[i];
            default:
                return new ParceledWrapper[i];
        }
    }
}
