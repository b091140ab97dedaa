package com.gardalix.notifications.audio;

public final class R {
	
	public static final class string {
		public static final int audio_notifications_version = 2131886203;
		public static final int sound_event_alert = 2131888287;
		public static final int sound_event_call_drop = 2131888288;
		public static final int sound_event_camera = 2131888289;
		public static final int sound_event_first_message = 2131888290;
		public static final int sound_event_hotping_from_me = 2131888291;
		public static final int sound_event_hotping_from_them = 2131888292;
		public static final int sound_event_new_message = 2131888293;
		public static final int sound_event_new_message_gcm = 2131888294;
		public static final int sound_event_ping_from_me = 2131888295;
		public static final int sound_event_ping_from_them = 2131888296;
		public static final int sound_event_pull_voice = 2131888297;
		public static final int sound_event_ready_to_talk = 2131888298;
		public static final int sound_event_ringing_from_me = 2131888299;
		public static final int sound_event_ringing_from_me_video = 2131888300;
		public static final int sound_event_ringing_from_them = 2131888301;
		public static final int sound_event_ringing_from_them_incall = 2131888302;
		public static final int sound_event_talk = 2131888303;
		public static final int sound_event_talk_later = 2131888304;
		
		private string() {
        }
		
	}
	
	public static final class raw {
		public static final int alert = 2131820544;
		public static final int call_drop = 2131820545;
		public static final int camera = 2131820546;
		public static final int first_message = 2131820548;
		public static final int hotping_from_me = 2131820549;
		public static final int hotping_from_them = 2131820550;
		public static final int new_message = 2131820552;
		public static final int new_message_gcm = 2131820553;
		public static final int ping_from_me = 2131820554;
		public static final int ping_from_them = 2131820555;
		public static final int pull_voice = 2131820556;
		public static final int ready_to_talk = 2131820557;
		public static final int ringing_from_me = 2131820558;
		public static final int ringing_from_me_video = 2131820559;
		public static final int ringing_from_them = 2131820560;
		public static final int ringing_from_them_incall = 2131820561;
		public static final int talk = 2131820562;
		public static final int talk_later = 2131820563;
		
		private raw() {
        }
		
	}
	
}
