// Stand-in for the Umeng share SDK's board entry (the SDK is served by no reachable repository).
// ShareUtils reads nothing from it; the board passes one with each pick.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
