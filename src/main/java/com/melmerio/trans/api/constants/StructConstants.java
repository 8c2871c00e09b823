package com.melmerio.trans.api.constants;

import com.melmerio.trans.api.struct.CommParaStruc;

public class StructConstants {
    /**
     * The communication parameters in force; CommApi reads and sets the current mode and the
     * per-mode settings on this one instance.
     */
    public static CommParaStruc G_CommPara = new CommParaStruc();
}
