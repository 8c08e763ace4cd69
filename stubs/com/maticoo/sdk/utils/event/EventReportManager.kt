// Stand-in for the Maticoo (zMaticoo) SDK's event reporting.
// The app names these only in its merged dispatch runnables (SDK-internal calls, obfuscated names as the
// code spells them); here they do nothing.
package com.maticoo.sdk.utils.event

class Event

class EventReportManager { companion object { fun a(manager: EventReportManager?, event: Event?) {} } }
