package com.lansadex.madgascar;

public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class drawable {
        public static final int busted=0x7f020000;
        public static final int dial=0x7f020001;
        public static final int dialone=0x7f020002;
        public static final int dialtwo=0x7f020003;
        public static final int done=0x7f020004;
        public static final int donebutton=0x7f020005;
        public static final int donebuttonclicked=0x7f020006;
        public static final int fivex=0x7f020007;
        public static final int fivexbtn=0x7f020008;
        public static final int fivexpressed=0x7f020009;
        public static final int flash=0x7f02000a;
        public static final int freegameicon=0x7f02000b;
        public static final int freegamesbg=0x7f02000c;
        public static final int freelogo=0x7f02000d;
        public static final int gamebanner=0x7f02000e;
        public static final int gamebg=0x7f02000f;
        public static final int gamedialbg=0x7f020010;
        public static final int hangmanbutton=0x7f020011;
        public static final int icon=0x7f020012;
        public static final int jackpot=0x7f020013;
        public static final int jackpotnormal=0x7f020014;
        public static final int lessercredit=0x7f020015;
        public static final int mainbg=0x7f020016;
        public static final int mainbgtop=0x7f020017;
        public static final int moviebutton=0x7f020018;
        public static final int music=0x7f020019;
        public static final int nocredit=0x7f02001a;
        public static final int onex=0x7f02001b;
        public static final int onexbtn=0x7f02001c;
        public static final int onexpressed=0x7f02001d;
        public static final int playbutton=0x7f02001e;
        public static final int playbuttonclicked=0x7f02001f;
        public static final int resetbtn=0x7f020020;
        public static final int resetbutton=0x7f020021;
        public static final int resetbuttonpressed=0x7f020022;
        public static final int rulebtn=0x7f020023;
        public static final int ruleimage=0x7f020024;
        public static final int rulesbutton=0x7f020025;
        public static final int rulesbuttonclicked=0x7f020026;
        public static final int sample=0x7f020027;
        public static final int scorelayerone=0x7f020028;
        public static final int scorelayertwo=0x7f020029;
        public static final int solt00=0x7f02002a;
        public static final int solt01=0x7f02002b;
        public static final int solt02=0x7f02002c;
        public static final int solt03=0x7f02002d;
        public static final int solt04=0x7f02002e;
        public static final int solt05=0x7f02002f;
        public static final int solt06=0x7f020030;
        public static final int solt07=0x7f020031;
        public static final int solt08=0x7f020032;
        public static final int solt09=0x7f020033;
        public static final int solt10=0x7f020034;
        public static final int solt11=0x7f020035;
        public static final int solt12=0x7f020036;
        public static final int solt13=0x7f020037;
        public static final int solt14=0x7f020038;
        public static final int solt15=0x7f020039;
        public static final int solt16=0x7f02003a;
        public static final int solt17=0x7f02003b;
        public static final int sorelayer=0x7f02003c;
        public static final int soundbg=0x7f02003d;
        public static final int speakeroff=0x7f02003e;
        public static final int speakeron=0x7f02003f;
        public static final int spinbtn=0x7f020040;
        public static final int spinbutton=0x7f020041;
        public static final int spinbuttonpressed=0x7f020042;
        public static final int superbusted=0x7f020043;
        public static final int superjackpot=0x7f020044;
        public static final int superslot=0x7f020045;
        public static final int threex=0x7f020046;
        public static final int threexbtn=0x7f020047;
        public static final int threexpressed=0x7f020048;
    }
    public static final class id {
        public static final int ScrollView01=0x7f070017;
        public static final int ad=0x7f070013;
        public static final int bannerimagebutton=0x7f070005;
        public static final int betFiveButton=0x7f07000e;
        public static final int betMaxButton=0x7f07000f;
        public static final int betMinButton=0x7f070010;
        public static final int closeButton=0x7f070019;
        public static final int coinsPlayedView=0x7f07000b;
        public static final int dialOneView=0x7f070007;
        public static final int dialThreeView=0x7f070009;
        public static final int dialTwoView=0x7f070008;
        public static final int hangButton=0x7f070001;
        public static final int highScoreView=0x7f07000a;
        public static final int iceyButton=0x7f070002;
        public static final int jackdisp=0x7f070006;
        public static final int movieButton=0x7f070003;
        public static final int okButtonWeb=0x7f070004;
        public static final int playButton=0x7f070014;
        public static final int pointsWonView=0x7f07000c;
        public static final int resetButton=0x7f070011;
        public static final int rulesBanner=0x7f070016;
        public static final int rulesButton=0x7f070015;
        public static final int scoreTextView=0x7f07000d;
        public static final int soundButton=0x7f070018;
        public static final int spinButton=0x7f070012;
        public static final int theLayout=0x7f070000;
    }
    public static final class layout {
        public static final int freegames=0x7f030000;
        public static final int game=0x7f030001;
        public static final int main=0x7f030002;
        public static final int rules=0x7f030003;
        public static final int sound=0x7f030004;
    }
    public static final class raw {
        public static final int soundforwheel=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class style {
        public static final int DictionaryDialogTheme=0x7f060000;
    }
    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        public static final int com_admob_android_ads_AdView_backgroundColor=0;
        public static final int com_admob_android_ads_AdView_keywords=3;
        public static final int com_admob_android_ads_AdView_primaryTextColor=1;
        public static final int com_admob_android_ads_AdView_secondaryTextColor=2;
    }
}
