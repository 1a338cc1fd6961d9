package com.prirevan.block;

public final class R {
	public static final class anim {
		public static final int hint = 0x7f040000;
	}
	public static final class attr {
	}
	public static final class drawable {
		public static final int bluecube = 0x7f020000;
		public static final int buttonmore = 0x7f020001;
		public static final int buttonplay = 0x7f020002;
		public static final int cong = 0x7f020003;
		public static final int dir = 0x7f020004;
		public static final int dx = 0x7f020005;
		public static final int dxdown0 = 0x7f020006;
		public static final int dxdown1 = 0x7f020007;
		public static final int dxdown2 = 0x7f020008;
		public static final int dxdown3 = 0x7f020009;
		public static final int dxleft0 = 0x7f02000a;
		public static final int dxleft1 = 0x7f02000b;
		public static final int dxleft2 = 0x7f02000c;
		public static final int dxleft3 = 0x7f02000d;
		public static final int dxright0 = 0x7f02000e;
		public static final int dxright1 = 0x7f02000f;
		public static final int dxright2 = 0x7f020010;
		public static final int dxright3 = 0x7f020011;
		public static final int dxup0 = 0x7f020012;
		public static final int dxup1 = 0x7f020013;
		public static final int dxup2 = 0x7f020014;
		public static final int dxup3 = 0x7f020015;
		public static final int flat = 0x7f020016;
		public static final int flatdown0 = 0x7f020017;
		public static final int flatdown1 = 0x7f020018;
		public static final int flatdown2 = 0x7f020019;
		public static final int flatdown3 = 0x7f02001a;
		public static final int flatleft0 = 0x7f02001b;
		public static final int flatleft1 = 0x7f02001c;
		public static final int flatleft2 = 0x7f02001d;
		public static final int flatleft3 = 0x7f02001e;
		public static final int flatright0 = 0x7f02001f;
		public static final int flatright1 = 0x7f020020;
		public static final int flatright2 = 0x7f020021;
		public static final int flatright3 = 0x7f020022;
		public static final int flatup0 = 0x7f020023;
		public static final int flatup1 = 0x7f020024;
		public static final int flatup2 = 0x7f020025;
		public static final int flatup3 = 0x7f020026;
		public static final int glasscube = 0x7f020027;
		public static final int greencube = 0x7f020028;
		public static final int icon = 0x7f020029;
		public static final int level_0 = 0x7f02002a;
		public static final int level_1 = 0x7f02002b;
		public static final int level_2 = 0x7f02002c;
		public static final int level_3 = 0x7f02002d;
		public static final int level_4 = 0x7f02002e;
		public static final int level_5 = 0x7f02002f;
		public static final int level_6 = 0x7f020030;
		public static final int level_7 = 0x7f020031;
		public static final int level_8 = 0x7f020032;
		public static final int level_9 = 0x7f020033;
		public static final int levelcomplete = 0x7f020034;
		public static final int levelind = 0x7f020035;
		public static final int levelstar0 = 0x7f020036;
		public static final int levelstar1 = 0x7f020037;
		public static final int levelstar2 = 0x7f020038;
		public static final int levelstar3 = 0x7f020039;
		public static final int lock = 0x7f02003a;
		public static final int more = 0x7f02003b;
		public static final int morepress = 0x7f02003c;
		public static final int nb = 0x7f02003d;
		public static final int nbdown0 = 0x7f02003e;
		public static final int nbdown1 = 0x7f02003f;
		public static final int nbdown2 = 0x7f020040;
		public static final int nbdown3 = 0x7f020041;
		public static final int nbleft0 = 0x7f020042;
		public static final int nbleft1 = 0x7f020043;
		public static final int nbleft2 = 0x7f020044;
		public static final int nbleft3 = 0x7f020045;
		public static final int nbright0 = 0x7f020046;
		public static final int nbright1 = 0x7f020047;
		public static final int nbright2 = 0x7f020048;
		public static final int nbright3 = 0x7f020049;
		public static final int nbup0 = 0x7f02004a;
		public static final int nbup1 = 0x7f02004b;
		public static final int nbup2 = 0x7f02004c;
		public static final int nbup3 = 0x7f02004d;
		public static final int next = 0x7f02004e;
		public static final int play = 0x7f02004f;
		public static final int playpress = 0x7f020050;
		public static final int redcube = 0x7f020051;
		public static final int redrect = 0x7f020052;
		public static final int restart = 0x7f020053;
		public static final int soundoff = 0x7f020054;
		public static final int soundon = 0x7f020055;
		public static final int star1 = 0x7f020056;
		public static final int star2 = 0x7f020057;
		public static final int star3 = 0x7f020058;
		public static final int startpage = 0x7f020059;
		public static final int step = 0x7f02005a;
	}
	public static final class id {
		public static final int ad = 0x7f070002;
		public static final int cong = 0x7f070000;
		public static final int text = 0x7f070001;
		public static final int next = 0x7f070005;
		public static final int prev = 0x7f070004;
		public static final int switcher = 0x7f070003;
		public static final int viewflipper = 0x7f070006;
		public static final int view1 = 0x7f070007;
		public static final int view2 = 0x7f070008;
		public static final int row1 = 0x7f070009;
		public static final int row2 = 0x7f07000a;
		public static final int row3 = 0x7f07000b;
		public static final int scene = 0x7f07000c;
		public static final int game = 0x7f07000d;
		public static final int hint = 0x7f07000e;
		public static final int webview = 0x7f07000f;
		public static final int icon = 0x7f070010;
		public static final int description = 0x7f070011;
		public static final int play = 0x7f070012;
		public static final int more = 0x7f070013;
	}
	public static final class layout {
		public static final int end = 0x7f030000;
		public static final int levelselect = 0x7f030001;
		public static final int levelselectpage = 0x7f030002;
		public static final int levelselectrow = 0x7f030003;
		public static final int main = 0x7f030004;
		public static final int more = 0x7f030005;
		public static final int more_list_item = 0x7f030006;
		public static final int start = 0x7f030007;
	}
	public static final class raw {
		public static final int button_click = 0x7f050000;
		public static final int fall = 0x7f050001;
		public static final int move = 0x7f050002;
		public static final int win = 0x7f050003;
	}
	public static final class string {
		public static final int app_name = 0x7f060000;
		public static final int exit_msg = 0x7f060002;
		public static final int exit_title = 0x7f060001;
		public static final int no = 0x7f060004;
		public static final int yes = 0x7f060003;
	}
}
