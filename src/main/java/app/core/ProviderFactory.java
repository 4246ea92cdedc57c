/*
 * A no-argument factory whose method a returns a different value for each selector fixed at
 * construction. Its cases cover random ids, Compose mutable state holders, a map from share-link
 * scheme to parser, reflective SQLite method lookups and camera surface-combination lists. Several
 * cases only run a side-effecting call and return Unit. Each call builds its value anew wherever
 * the case constructs one, so callers that need one shared instance must keep the first result.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.UUID;
import kotlin.KotlinNothingValueException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.random.Random;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.ColorKt;

public final class ProviderFactory implements fp1 {
	public final int selector;

	public ProviderFactory(int i) {
		this.selector = i;
	}

	@Override
	public final Object a() {
		int i = this.selector;
		CaptureFormat imageFormat = CaptureFormat.PRIV;
		Unit unit = r85.a;
		switch (i) {
			case 0:
				// nextInt(2147418112) gives 0 to 2147418111, and adding 65536 gives 65536 to
				// 2147483647, so the result never drops below 65536 and never overflows int.
				return Random.Default.nextInt(2147418112) + 65536;
			case 1:
				return UUID.randomUUID().toString();
			case 2:
				return lv0.a;
			// Three socks schemes share ProxyLinkFormat and both hysteria schemes share
			// Hysteria2Parser; keys include the trailing "://".
			case 3:
				// Maps each share-link scheme to the parser for that protocol
				return MapsKt.mapOf(new Pair[]{
						new Pair("vmess://", new FunctionRef(1, VmessFormat.INSTANCE, VmessFormat.class, "parse",
								"parse(Ljava/lang/String;)Lcom/belvetec/ang/dto/entities/ProfileItem;", 0, 3)),
						new Pair("ss://", new FunctionRef(1, ShadowsocksFormat.INSTANCE, ShadowsocksFormat.class, "parse",
								"parse(Ljava/lang/String;)Lcom/belvetec/ang/dto/entities/ProfileItem;", 0, 4)),
						new Pair("socks://", new FunctionRef(1, ProxyLinkFormat.INSTANCE, ProxyLinkFormat.class, "parse",
								"parse(Ljava/lang/String;)Lcom/belvetec/ang/dto/entities/ProfileItem;", 0, 5)),
						new Pair("socks4://", new FunctionRef(1, ProxyLinkFormat.INSTANCE, ProxyLinkFormat.class, "parse",
								"parse(Ljava/lang/String;)Lcom/belvetec/ang/dto/entities/ProfileItem;", 0, 6)),
						new Pair("socks5://", new FunctionRef(1, ProxyLinkFormat.INSTANCE, ProxyLinkFormat.class, "parse",
								"parse(Ljava/lang/String;)Lcom/belvetec/ang/dto/entities/ProfileItem;", 0, 7)),
						new Pair("trojan://", new FunctionRef(1, TrojanFormat.INSTANCE, TrojanFormat.class, "parse",
								"parse(Ljava/lang/String;)Lcom/belvetec/ang/dto/entities/ProfileItem;", 0, 8)),
						new Pair("vless://", new FunctionRef(1, VlessFormat.INSTANCE, VlessFormat.class, "parse",
								"parse(Ljava/lang/String;)Lcom/belvetec/ang/dto/entities/ProfileItem;", 0, 9)),
						new Pair("wireguard://", new FunctionRef(1, WireguardFormat.INSTANCE, WireguardFormat.class, "parse",
								"parse(Ljava/lang/String;)Lcom/belvetec/ang/dto/entities/ProfileItem;", 0, 10)),
						new Pair("hysteria2://", new FunctionRef(1, Hysteria2Parser.INSTANCE, Hysteria2Parser.class, "parse",
								"parse(Ljava/lang/String;)Lcom/belvetec/ang/dto/entities/ProfileItem;", 0, 11)),
						new Pair("hy2://", new FunctionRef(1, Hysteria2Parser.INSTANCE, Hysteria2Parser.class, "parse",
								"parse(Ljava/lang/String;)Lcom/belvetec/ang/dto/entities/ProfileItem;", 0, 1)),
						new Pair("v2rayn://", new FunctionRef(1, V2rayNFormat.INSTANCE, V2rayNFormat.class, "parse",
								"parse(Ljava/lang/String;)Lcom/belvetec/ang/dto/entities/ProfileItem;", 0, 2))
				});
			case 4:
				return bx0.a;
			case 5:
				return nv1.E0;
			case 6:
				// Each call creates a new state starting at false; with the structural equality
				// policy, writing a value equal to the current one is not treated as a change.
				return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
			case 7:
				return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
			case 8:
				// ColorKt.Color(int) reads the int as a packed ARGB value.
				return new yi4(ColorKt.Color(1308617531));
			case 9:
				return new xt();
			case 10:
				return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
			case 11:
				return null;
			case 12:
				return new tv3();
			case 13:
				return unit;
			case 14:
				kf0.a();
				return unit;
			case 15:
				// Joins the two range lists, passes them through a set to drop duplicates, and
				// returns the result as a list.
				return ListUtils.toList(ListUtils.toSet(ListUtils.plus(IpRanges.RANGES_A, IpRanges.RANGES_C)));
			case 16:
				tf0.b();
				return unit;
			case 17:
				return xg0.f(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
						0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
			case 18:
				return unit;
			case 19:
				return unit;
			case 20:
				return null;
			case 21:
				// This provider must never be called: the runtime error call reports it, and the
				// throw ensures the case cannot return normally.
				ComposerKt.composeImmediateRuntimeError("Unexpected call to default provider");
				throw new KotlinNothingValueException();
			case 22:
				gq0.d();
				return unit;
			case 23:
				return Float.valueOf(1.0f);
			case 24:
				return Boolean.TRUE;
			case 25:
				return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
			case 26:
				Method method = null;
				try {
					// The method has no parameters and is made accessible; any Throwable,
					// including a missing method, leaves method null and returns it.
					Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
					declaredMethod.setAccessible(true);
					method = declaredMethod;
					return method;
				} catch (Throwable unused) {
					return method;
				}
			case 27:
				// This yields null when SqliteHiddenMethods.Z holds no method or the four-argument
				// beginTransaction lookup on its return type fails.
				try {
					Method method2 = (Method) SqliteHiddenMethods.Z.getValue();
					if (method2 == null) {
						return null;
					}
					// The overload is looked up on the declared return type of the method in Z,
					// not on SQLiteDatabase itself.
					return method2.getReturnType().getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
				} catch (Throwable unused2) {
					return null;
				}
			// Starts with single PRIV surfaces at 1080p and 720p (16:9), then appends pu1.a pairs
			// in a fixed order: 1080p with maximum 16:9, UHD, 1440p and 1080p, then 720p with
			// maximum 16:9, UHD and 1080p, then XGA and 1080p 4:3, each with maximum 4:3.
			case 28: {
				ArrayList arrayList = new ArrayList();
				jp4 jp = new jp4();
				bm4 bm4Var = np4.e;
				kp4 kp4Var = kp4.S1080P_16_9;
				jp.a(sl3.d(imageFormat, kp4Var, bm4Var));
				arrayList.add(jp);
				jp4 jp2 = new jp4();
				kp4 kp4Var2 = kp4.S720P_16_9;
				jp2.a(sl3.d(imageFormat, kp4Var2, bm4Var));
				arrayList.add(jp2);
				kp4 kp4Var3 = kp4.MAXIMUM_16_9;
				arrayList.addAll(pu1.a(kp4Var, kp4Var3));
				kp4 kp4Var4 = kp4.UHD;
				arrayList.addAll(pu1.a(kp4Var, kp4Var4));
				arrayList.addAll(pu1.a(kp4Var, kp4.S1440P_16_9));
				arrayList.addAll(pu1.a(kp4Var, kp4Var));
				arrayList.addAll(pu1.a(kp4Var2, kp4Var3));
				arrayList.addAll(pu1.a(kp4Var2, kp4Var4));
				arrayList.addAll(pu1.a(kp4Var2, kp4Var));
				kp4 kp4Var5 = kp4.MAXIMUM_4_3;
				arrayList.addAll(pu1.a(kp4.X_VGA, kp4Var5));
				arrayList.addAll(pu1.a(kp4.S1080P_4_3, kp4Var5));
				return arrayList;
			}
			// Every selector other than 0 through 28 reaches this branch; it builds PRIV
			// combinations at 1080p joined with 1080p, 1440p and UHD, and a final one pairing PRIV
			// with YUV at 1080p.
			default: {
				ArrayList arrayList = new ArrayList();
				jp4 jp = new jp4();
				bm4 bm4Var = np4.e;
				kp4 kp4Var = kp4.S1080P_16_9;
				SurfaceCombinations.addConfig(jp, sl3.d(imageFormat, kp4Var, bm4Var), imageFormat, kp4Var, bm4Var);
				// The jp4 that addCombination returns is the one that then receives the 1080p and
				// 1440p configs and is added to the list.
				jp4 jp2 = SurfaceCombinations.addCombination(arrayList, jp);
				jp2.a(sl3.d(imageFormat, kp4Var, bm4Var));
				jp2.a(sl3.d(imageFormat, kp4.S1440P_16_9, bm4Var));
				arrayList.add(jp2);
				jp4 jp3 = new jp4();
				jp3.a(sl3.d(imageFormat, kp4Var, bm4Var));
				jp3.a(sl3.d(imageFormat, kp4.UHD, bm4Var));
				arrayList.add(jp3);
				jp4 jp5 = new jp4();
				jp5.a(sl3.d(imageFormat, kp4Var, bm4Var));
				SurfaceCombinations.addConfig(jp5, sl3.d(CaptureFormat.YUV, kp4Var, bm4Var), imageFormat, kp4Var, bm4Var);
				arrayList.add(jp5);
				return arrayList;
			}
		}
	}
}
