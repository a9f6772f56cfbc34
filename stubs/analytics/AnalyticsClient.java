// Stand-in for Firebase messaging and analytics connector internals (obfuscated name); only the members app.messaging uses.
package analytics;

public class AnalyticsClient { public Object measurementClient; }
