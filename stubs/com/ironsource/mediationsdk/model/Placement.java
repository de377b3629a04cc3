/* Stand-in for the IronSource mediation SDK (com.ironsource.mediationsdk), written for this build: a load reports loaded, a show reports opened then closed. */
package com.ironsource.mediationsdk.model;

public class Placement {
}
