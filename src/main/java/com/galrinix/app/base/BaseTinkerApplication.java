/*
 * Starts Tinker with all patch kinds enabled. It names the real application class as a string so
 * the loader can create that class after patches load.
 */
package com.galrinix.app.base;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class BaseTinkerApplication extends TinkerApplication {

    public BaseTinkerApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.galrinix.app.QhtyApplication",//application全类名
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
