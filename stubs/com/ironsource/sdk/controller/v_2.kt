// Stand-in for an ironSource SDK internal controller class.
// The app names these only in its merged dispatch runnables (SDK-internal calls, obfuscated names as the
// code spells them); here they do nothing.
package com.ironsource.sdk.controller

class v_2 {
    companion object { fun i(target: v_2?, value: String?) {} }

    class r_2 { companion object { fun a(target: r_2?, value: String?) {} } }
}
