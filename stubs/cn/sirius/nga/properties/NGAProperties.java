// Stand-in for the ad SDK, which no registry serves: a plain replacement that lets the app run.
// The extras that an ad request carries.
package cn.sirius.nga.properties;

import java.util.HashMap;
import java.util.Map;

public class NGAProperties {

    private final Map<String, Object> extraInfo = new HashMap<>();

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
