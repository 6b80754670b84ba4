// Stand-in for the ad SDK, which no registry serves: a plain replacement that lets the app run.
package cn.sirius.nga.properties;

public class NGAWelcomeProperties extends NGAProperties {
}
