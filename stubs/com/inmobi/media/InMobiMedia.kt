// Stand-in for InMobi SDK internals (com.inmobi.media).
// The app names these only in its merged dispatch runnables (SDK-internal calls, obfuscated names as the
// code spells them); here they do nothing.
package com.inmobi.media

import android.webkit.WebView

class w0_2 { companion object { fun a(target: w0_2?, payload: qb_2?) {} } }
class qb_2
class x8_2 { companion object { fun a(target: L7?, payload: O7?) {} } }
class L7
class O7
class y5_2 { companion object { fun a(target: y5_2?, payload: J1?) {} } }
class J1
class m9_2 { companion object { fun a(listener: Any?, sink: m9_2?, copyResult: Int) {} } }
class P { companion object { fun a(block: Any?) {}; fun b(block: Any?) {} } }
class A2 { companion object { fun a(target: A2?) {} } }
class C1 { companion object { fun a(target: C1?) {} } }
class G0 { companion object { fun a(target: G0?) {} } }
class N { companion object { fun a(target: N?) {} } }
class Q3 { companion object { fun a(target: Q3?) {} } }
class S1 { companion object { fun a(view: WebView?) {} } }
class S9 { companion object { fun a(target: S9?) {} } }
class W9 { companion object { fun a(target: W9?) {} } }
class X0 { companion object { fun b(target: k_2?) {} } }
class k_2
class b_2 { companion object { fun b(target: b_2?) {} } }
class b1_2 { companion object { fun a(target: b1_2?) {} } }
