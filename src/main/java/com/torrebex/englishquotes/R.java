package com.torrebex.englishquotes;

public final class R {
    private R() {
    }

    public static final class array {
        public static int alone = 2130903040;
        public static int amazing = 2130903041;
        public static int angry = 2130903042;
        public static int anniversary = 2130903043;
        public static int appName = 2130903044;
        public static int appPackage = 2130903045;
        public static int attitute = 2130903046;
        public static int awesome = 2130903047;
        public static int beauty = 2130903048;
        public static int best = 2130903049;
        public static int bike = 2130903050;
        public static int birthday = 2130903051;
        public static int book = 2130903052;
        public static int break_up = 2130903053;
        public static int brother = 2130903054;
        public static int business = 2130903055;
        public static int busy = 2130903056;
        public static int car = 2130903057;
        public static int category = 2130903058;
        public static int change = 2130903059;
        public static int child = 2130903060;
        public static int childhood = 2130903061;
        public static int chocolate_day = 2130903062;
        public static int christmas = 2130903063;
        public static int clever = 2130903064;
        public static int cool = 2130903065;
        public static int creative = 2130903066;
        public static int cute = 2130903067;
        public static int death = 2130903068;
        public static int dot_colors = 2130903069;
        public static int dreams = 2130903070;
        public static int education = 2130903071;
        public static int eid = 2130903072;
        public static int emotional = 2130903073;
        public static int exam = 2130903074;
        public static int facebook = 2130903075;
        public static int failure = 2130903076;
        public static int family = 2130903077;
        public static int famous = 2130903078;
        public static int fathers_day = 2130903079;
        public static int fitness = 2130903080;
        public static int food = 2130903081;
        public static int forgiveness = 2130903082;
        public static int freedom = 2130903083;
        public static int friendship = 2130903084;
        public static int funny = 2130903085;
        public static int future = 2130903086;
        public static int good = 2130903087;
        public static int good_afternoon = 2130903088;
        public static int good_morning = 2130903089;
        public static int good_night = 2130903090;
        public static int graduation = 2130903091;
        public static int gym = 2130903092;
        public static int happiness = 2130903093;
        public static int happy_new_year = 2130903094;
        public static int heart_break = 2130903095;
        public static int hug = 2130903096;
        public static int husband = 2130903097;
        public static int idea = 2130903098;
        public static int imagination = 2130903099;
        public static int inspiration = 2130903100;
        public static int instagram = 2130903101;
        public static int insult = 2130903102;
        public static int intelligence = 2130903103;
        public static int knowledge = 2130903104;
        public static int life_gole = 2130903105;
        public static int love = 2130903106;
        public static int marriage = 2130903107;
        public static int memories = 2130903108;
        public static int miss_you = 2130903109;
        public static int mom = 2130903110;
        public static int money = 2130903111;
        public static int mothers_day = 2130903112;
        public static int motivational = 2130903113;
        public static int moving_on = 2130903114;
        public static int music = 2130903115;
        public static int pain = 2130903116;
        public static int parents = 2130903117;
        public static int party = 2130903118;
        public static int pet = 2130903119;
        public static int propose = 2130903120;
        public static int rain = 2130903121;
        public static int relationship = 2130903122;
        public static int relax = 2130903123;
        public static int respect = 2130903124;
        public static int romantic = 2130903125;
        public static int rose_day = 2130903126;
        public static int sad = 2130903127;
        public static int school = 2130903128;
        public static int selfie = 2130903129;
        public static int selfish = 2130903130;
        public static int shopping = 2130903131;
        public static int sick = 2130903132;
        public static int single = 2130903133;
        public static int sister = 2130903134;
        public static int smile = 2130903135;
        public static int sorry = 2130903136;
        public static int sports = 2130903137;
        public static int success = 2130903138;
        public static int sweet = 2130903139;
        public static int sympathy = 2130903140;
        public static int teacher = 2130903141;
        public static int thank_you = 2130903142;
        public static int tired = 2130903143;
        public static int today = 2130903144;
        public static int travel = 2130903145;
        public static int trust = 2130903146;
        public static int truth = 2130903147;
        public static int valentines_day = 2130903148;
        public static int war = 2130903149;
        public static int wedding = 2130903150;
        public static int whatsapp = 2130903151;
        public static int wife = 2130903152;
        public static int winter = 2130903153;
        public static int wish = 2130903154;
        public static int woman = 2130903155;
        public static int work = 2130903156;

        private array() {
        }
    }

    public static final class color {
        public static int after_rating = 2131099675;
        public static int before_rating = 2131099682;
        public static int blue = 2131099683;
        public static int cat_color1 = 2131099696;
        public static int cat_color10 = 2131099697;
        public static int cat_color2 = 2131099698;
        public static int cat_color3 = 2131099699;
        public static int cat_color4 = 2131099700;
        public static int cat_color5 = 2131099701;
        public static int cat_color6 = 2131099702;
        public static int cat_color7 = 2131099703;
        public static int cat_color8 = 2131099704;
        public static int cat_color9 = 2131099705;
        public static int clickButtonColor = 2131099706;
        public static int colorAccent = 2131099707;
        public static int colorPrimary = 2131099708;
        public static int colorPrimaryDark = 2131099709;
        public static int defaultBackground = 2131099710;
        public static int defaultColor = 2131099711;
        public static int default_background_color = 2131099712;
        public static int handAnimationBg = 2131099759;
        public static int hard_color = 2131099760;
        public static int ic_launcher_background = 2131099763;
        public static int icon_color = 2131099764;
        public static int nav = 2131100388;
        public static int permission_button_color = 2131100392;
        public static int primaryTextColor = 2131100393;
        public static int pure_white = 2131100402;
        public static int select_color = 2131100409;
        public static int shadow_color = 2131100410;
        public static int soft_color = 2131100411;
        public static int toast_bg = 2131100418;
        public static int unselect_color = 2131100421;
        public static int withImage = 2131100422;

        private color() {
        }
    }

    public static final class dimen {
        public static int icon_path = 2131165338;
        public static int icon_size = 2131165339;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int about_button_background = 2131230839;
        public static int about_icon = 2131230840;
        public static int ads_icon = 2131230841;
        public static int alone = 2131230842;
        public static int amazing = 2131230843;
        public static int angry = 2131230844;
        public static int anniversary = 2131230845;
        public static int attitute = 2131230846;
        public static int author = 2131230847;
        public static int awesome = 2131230850;
        public static int back = 2131230851;
        public static int beauty = 2131230852;
        public static int best = 2131230853;
        public static int bike = 2131230854;
        public static int birthday = 2131230855;
        public static int book = 2131230856;
        public static int brack_up = 2131230857;
        public static int brother = 2131230858;
        public static int business = 2131230867;
        public static int busy = 2131230868;
        public static int car = 2131230869;
        public static int change = 2131230870;
        public static int child = 2131230871;
        public static int childhood = 2131230872;
        public static int chocolate_day = 2131230873;
        public static int christmas = 2131230874;
        public static int circale_background = 2131230875;
        public static int clever = 2131230876;
        public static int click_top_icon = 2131230877;
        public static int close_icon = 2131230878;
        public static int coin_icon = 2131230879;
        public static int collage = 2131230880;
        public static int color_full = 2131230881;
        public static int control_arrow = 2131230882;
        public static int cool = 2131230883;
        public static int copy_icon = 2131230884;
        public static int creative = 2131230885;
        public static int cute = 2131230886;
        public static int dating = 2131230887;
        public static int death = 2131230888;
        public static int design = 2131230889;
        public static int diet = 2131230895;
        public static int dot_menu = 2131230896;
        public static int download_icon = 2131230897;
        public static int dreams = 2131230898;
        public static int edit_icon = 2131230899;
        public static int education = 2131230900;
        public static int eid = 2131230901;
        public static int emotional = 2131230902;
        public static int exam = 2131230903;
        public static int facebook = 2131230904;
        public static int facebook_icon = 2131230905;
        public static int failure = 2131230906;
        public static int family = 2131230907;
        public static int famous = 2131230908;
        public static int fathers_day = 2131230909;
        public static int favorite_icon = 2131230910;
        public static int feedback_icon = 2131230911;
        public static int fitness = 2131230912;
        public static int food = 2131230913;
        public static int forgiveness = 2131230914;
        public static int freedom = 2131230915;
        public static int friendship = 2131230916;
        public static int full_screen = 2131230917;
        public static int funny = 2131230918;
        public static int future = 2131230919;
        public static int good = 2131230920;
        public static int good_afternoon = 2131230921;
        public static int good_morning = 2131230922;
        public static int good_night = 2131230923;
        public static int gradient1 = 2131230924;
        public static int gradient10 = 2131230925;
        public static int gradient11 = 2131230926;
        public static int gradient12 = 2131230927;
        public static int gradient13 = 2131230928;
        public static int gradient14 = 2131230929;
        public static int gradient15 = 2131230930;
        public static int gradient2 = 2131230931;
        public static int gradient3 = 2131230932;
        public static int gradient4 = 2131230933;
        public static int gradient5 = 2131230934;
        public static int gradient6 = 2131230935;
        public static int gradient7 = 2131230936;
        public static int gradient8 = 2131230937;
        public static int gradient9 = 2131230938;
        public static int graduation = 2131230939;
        public static int grid_or_list_background = 2131230940;
        public static int gridview = 2131230941;
        public static int gym = 2131230942;
        public static int hand = 2131230943;
        public static int hand_animation = 2131230944;
        public static int hangout = 2131230945;
        public static int happy_new_year = 2131230946;
        public static int happyness = 2131230947;
        public static int heart_broken = 2131230948;
        public static int home = 2131230949;
        public static int hug = 2131230950;
        public static int husband = 2131230951;
        public static int idea = 2131230964;
        public static int imagiration = 2131230965;
        public static int img1 = 2131230966;
        public static int img10 = 2131230967;
        public static int img11 = 2131230968;
        public static int img12 = 2131230969;
        public static int img13 = 2131230970;
        public static int img14 = 2131230971;
        public static int img15 = 2131230972;
        public static int img16 = 2131230973;
        public static int img17 = 2131230974;
        public static int img18 = 2131230975;
        public static int img19 = 2131230976;
        public static int img2 = 2131230977;
        public static int img20 = 2131230978;
        public static int img21 = 2131230979;
        public static int img22 = 2131230980;
        public static int img23 = 2131230981;
        public static int img24 = 2131230982;
        public static int img25 = 2131230983;
        public static int img26 = 2131230984;
        public static int img27 = 2131230985;
        public static int img28 = 2131230986;
        public static int img3 = 2131230987;
        public static int img4 = 2131230988;
        public static int img5 = 2131230989;
        public static int img6 = 2131230990;
        public static int img7 = 2131230991;
        public static int img8 = 2131230992;
        public static int img9 = 2131230993;
        public static int imo_app = 2131230994;
        public static int inspirational = 2131230995;
        public static int instagram = 2131230996;
        public static int instagram_app = 2131230997;
        public static int insult = 2131230998;
        public static int intelligence = 2131230999;
        public static int item_count = 2131231000;
        public static int knowledge = 2131231001;
        public static int life_gole = 2131231002;
        public static int listview = 2131231003;
        public static int marriage = 2131231015;
        public static int memorial_day = 2131231026;
        public static int messenger_app = 2131231027;
        public static int miss_you = 2131231028;
        public static int mom = 2131231029;
        public static int money = 2131231030;
        public static int more_app = 2131231031;
        public static int mothers_day = 2131231032;
        public static int motivational = 2131231033;
        public static int moving_on = 2131231034;
        public static int music = 2131231072;
        public static int pain = 2131231086;
        public static int parents = 2131231087;
        public static int party = 2131231088;
        public static int permission_button = 2131231089;
        public static int pet = 2131231090;
        public static int photo_caption = 2131231091;
        public static int privacy_icon = 2131231092;
        public static int propose = 2131231093;
        public static int quotation = 2131231094;
        public static int rain = 2131231095;
        public static int rating_icon = 2131231096;
        public static int relationship = 2131231097;
        public static int relax = 2131231098;
        public static int respact = 2131231099;
        public static int romantic = 2131231100;
        public static int rose_day = 2131231101;
        public static int round_button_layout = 2131231102;
        public static int round_shap = 2131231103;
        public static int sad = 2131231104;
        public static int saved_icon = 2131231105;
        public static int school = 2131231106;
        public static int search_icon = 2131231107;
        public static int search_view_background = 2131231108;
        public static int selection_background = 2131231109;
        public static int selfies = 2131231110;
        public static int selfish = 2131231111;
        public static int serial_shape = 2131231112;
        public static int setting = 2131231113;
        public static int share_icon = 2131231114;
        public static int shopping = 2131231115;
        public static int sick = 2131231116;
        public static int single = 2131231117;
        public static int single_color = 2131231118;
        public static int sister = 2131231119;
        public static int smile = 2131231120;
        public static int sorry = 2131231121;
        public static int splash_icon_background = 2131231122;
        public static int sports = 2131231123;
        public static int sucess = 2131231124;
        public static int summer = 2131231125;
        public static int sweet = 2131231126;
        public static int sympathy = 2131231127;
        public static int teacher = 2131231128;
        public static int thank_you = 2131231130;
        public static int tired = 2131231131;
        public static int today_icon = 2131231132;
        public static int travel = 2131231135;
        public static int trust = 2131231136;
        public static int truth = 2131231137;
        public static int twitter_app = 2131231138;
        public static int unfavorite_icon = 2131231139;
        public static int update_icon = 2131231140;
        public static int valentines_day = 2131231141;
        public static int video_icon = 2131231142;
        public static int wallpaper = 2131231143;
        public static int war = 2131231144;
        public static int watermark = 2131231145;
        public static int watermark_app = 2131231146;
        public static int wedding = 2131231147;
        public static int whatsapp = 2131231148;
        public static int whatsapp_app = 2131231149;
        public static int wife = 2131231150;
        public static int winter = 2131231151;
        public static int wish = 2131231152;
        public static int woman = 2131231153;
        public static int work = 2131231154;

        private drawable() {
        }
    }

    public static final class font {
        public static int en_font = 2131296256;

        private font() {
        }
    }

    public static final class anim {
        public static int anim_top_down = 2130771980;
        public static int bound_anim = 2130771981;
        public static int fullscreen_close = 2130771999;
        public static int fullscreen_open = 2130772000;
        public static int fullscreen_rotate_backward = 2130772001;
        public static int fullscreen_rotate_forward = 2130772002;
        public static int hand_animation = 2130772003;
        public static int rating_anim = 2130772017;
        public static int rating_down_top = 2130772018;

        private anim() {
        }
    }

    public static final class id {
        public static int aboutText = 2131361806;
        public static int animationView = 2131361872;
        public static int appName = 2131361875;
        public static int authorCountId = 2131361879;
        public static int authorImage = 2131361880;
        public static int authorParentLayout = 2131361881;
        public static int authorRecyclerView = 2131361882;
        public static int authorSwitch = 2131361883;
        public static int authorTextView = 2131361884;
        public static int backButtonId = 2131361890;
        public static int backgroundColor = 2131361891;
        public static int cancelBtnId = 2131361906;
        public static int canvasColorLayout = 2131361909;
        public static int categoryImage = 2131361911;
        public static int categoryLayout = 2131361912;
        public static int categoryName = 2131361913;
        public static int categoryRecyclerView = 2131361914;
        public static int categoryText = 2131361915;
        public static int click_top = 2131361929;
        public static int contentLayout = 2131361940;
        public static int copyIcon = 2131361945;
        public static int count = 2131361947;
        public static int displayListId = 2131361974;
        public static int doubleComma = 2131361975;
        public static int doubleCommaSwitch = 2131361976;
        public static int drawer_layout = 2131361985;
        public static int editClean = 2131361992;
        public static int editTextId = 2131361993;
        public static int favouriteCategoryIcon = 2131362006;
        public static int favouriteCategoryLayoutId = 2131362007;
        public static int favouriteCategoryText = 2131362008;
        public static int favouriteCount = 2131362009;
        public static int favouriteList = 2131362010;
        public static int favouriteListLayout = 2131362011;
        public static int favouriteRecyclerView = 2131362012;
        public static int feedbackClose = 2131362013;
        public static int firstComma = 2131362018;
        public static int fullScreen = 2131362030;
        public static int fullScreenCategory = 2131362031;
        public static int fullScreenCategoryIcon = 2131362032;
        public static int fullScreenCategoryName = 2131362033;
        public static int fullScreenFavorite = 2131362034;
        public static int fullScreenFavoriteCount = 2131362035;
        public static int fullScreenFavoriteIcon = 2131362036;
        public static int fullScreenImage = 2131362037;
        public static int fullScreenQuickAccess = 2131362038;
        public static int fullScreenQuickControlIcon = 2131362039;
        public static int fullScreenSave = 2131362040;
        public static int fullScreenShare = 2131362041;
        public static int fullScreenText = 2131362042;
        public static int fullScreenWallpaper = 2131362043;
        public static int fullscreenAnimationLayout = 2131362044;
        public static int fullscreenHandAnimation = 2131362045;
        public static int fullscreenSaveIcon = 2131362046;
        public static int fullscreenShareIcon = 2131362047;
        public static int fullscreenWallpaperIcon = 2131362048;
        public static int handAnimation = 2131362058;
        public static int imageIcon = 2131362072;
        public static int imageView = 2131362073;
        public static int likeIcon = 2131362089;
        public static int linearCopyId = 2131362093;
        public static int linearLikeId = 2131362094;
        public static int linearSaveId = 2131362095;
        public static int linearShareId = 2131362096;
        public static int loadIcon = 2131362099;
        public static int loadProgress = 2131362100;
        public static int loadTitle = 2131362101;
        public static int loadingText = 2131362102;
        public static int mainCountId = 2131362105;
        public static int mainTextId = 2131362106;
        public static int music = 2131362167;
        public static int nativeRoot = 2131362168;
        public static int nav_about = 2131362169;
        public static int nav_facebook = 2131362170;
        public static int nav_favorite = 2131362171;
        public static int nav_feedback = 2131362172;
        public static int nav_home = 2131362173;
        public static int nav_instagram = 2131362174;
        public static int nav_menu = 2131362175;
        public static int nav_more = 2131362176;
        public static int nav_privacy = 2131362177;
        public static int nav_rate = 2131362178;
        public static int nav_setting = 2131362179;
        public static int nav_share = 2131362180;
        public static int nav_update = 2131362181;
        public static int noDialog = 2131362192;
        public static int noFavorite = 2131362193;
        public static int numberSerialId = 2131362202;
        public static int popup = 2131362221;
        public static int quoteAnimationLayout = 2131362227;
        public static int quoteCountSwitch = 2131362228;
        public static int ratingBar = 2131362230;
        public static int ratingBtn = 2131362231;
        public static int ratingBtnId = 2131362232;
        public static int recyclerView = 2131362235;
        public static int rootFullScreen = 2131362243;
        public static int saveIcon = 2131362246;
        public static int saveScreenId = 2131362247;
        public static int saveScreenImageId = 2131362248;
        public static int screenAccess = 2131362254;
        public static int screenMenu = 2131362255;
        public static int searchBar = 2131362261;
        public static int searchLayout = 2131362262;
        public static int secondComma = 2131362287;
        public static int shareAppRecyclerView = 2131362291;
        public static int shareImage = 2131362292;
        public static int shareText = 2131362293;
        public static int startAppBannerLayout = 2131362323;
        public static int subFullScreenText = 2131362332;
        public static int subTextId = 2131362333;
        public static int tabSoundSwitch = 2131362338;
        public static int tablayout = 2131362339;
        public static int textInputLayout = 2131362356;
        public static int titleDialog = 2131362372;
        public static int toolbar = 2131362376;
        public static int top_navBar = 2131362379;
        public static int view = 2131362395;
        public static int viewPager = 2131362396;
        public static int viewToggle = 2131362397;
        public static int watermark = 2131362406;
        public static int watermarkEdit = 2131362407;
        public static int watermarkSave = 2131362408;
        public static int watermarkSwitch = 2131362409;
        public static int yesDialog = 2131362419;

        private id() {
        }
    }

    public static final class layout {
        public static int about_us_layout = 2131558428;
        public static int activity_category_quota = 2131558429;
        public static int activity_favorite = 2131558430;
        public static int activity_full_screen = 2131558431;
        public static int activity_main = 2131558432;
        public static int activity_setting = 2131558433;
        public static int activity_splash_screen = 2131558434;
        public static int author_layout_flow = 2131558435;
        public static int bottom_share = 2131558436;
        public static int category_gridview = 2131558437;
        public static int category_listview = 2131558438;
        public static int favourite_canvas = 2131558455;
        public static int favourite_model_list_layout = 2131558456;
        public static int follow_share = 2131558457;
        public static int fragment_author = 2131558458;
        public static int fragment_category = 2131558459;
        public static int fullscreen_flow_model = 2131558460;
        public static int image_popup_layout = 2131558461;
        public static int main_save_canvas = 2131558467;
        public static int main_text_canvas = 2131558468;
        public static int model_list_layout = 2131558483;
        public static int native_ad_exit = 2131558516;
        public static int navigation_header_file = 2131558517;
        public static int rating_dialog_layout = 2131558533;
        public static int screen_access = 2131558534;
        public static int wallpaper_dialog = 2131558539;

        private layout() {
        }
    }

    public static final class menu {
        public static int main_menu = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int click = 2131886080;
        public static int sound = 2131886081;
        public static int sound2 = 2131886082;

        private raw() {
        }
    }

    public static final class string {
        public static int _1 = 2131951616;
        public static int about_txt = 2131951644;
        public static int about_us = 2131951645;
        public static int about_us_title = 2131951646;
        public static int app_fullTitle = 2131951648;
        public static int app_name = 2131951649;
        public static int auto_rating_text = 2131951651;
        public static int cancel = 2131951658;
        public static int click_status = 2131951663;
        public static int close = 2131951664;
        public static int colorfull_bg = 2131951665;
        public static int comma = 2131951666;
        public static int communicate = 2131951667;
        public static int complete = 2131951668;
        public static int copy = 2131951669;
        public static int copyed = 2131951670;
        public static int developer = 2131951671;
        public static int download = 2131951672;
        public static int downloaded = 2131951673;
        public static int edit_watermark = 2131951674;
        public static int exit = 2131951677;
        public static int facebook_link = 2131951681;
        public static int favorite = 2131951682;
        public static int favourite = 2131951683;
        public static int feedback = 2131951684;
        public static int flow_on_instagram = 2131951685;
        public static int full_screen = 2131951686;
        public static int give_rating = 2131951687;
        public static int home = 2131951689;
        public static int instagram_link = 2131951691;
        public static int interduction = 2131951692;
        public static int like = 2131951694;
        public static int like_on_facebook = 2131951695;
        public static int loading = 2131951696;
        public static int more = 2131951734;
        public static int no = 2131951797;
        public static int no_favorite = 2131951798;
        public static int ok = 2131951799;
        public static int open = 2131951800;
        public static int permission = 2131951806;
        public static int permission_full = 2131951807;
        public static int permission_sub = 2131951808;
        public static int privacy_and_policy = 2131951809;
        public static int privacy_link = 2131951810;
        public static int quote_count = 2131951811;
        public static int quote_style = 2131951812;
        public static int rate = 2131951813;
        public static int rate_us = 2131951814;
        public static int rating = 2131951815;
        public static int rating_full = 2131951816;
        public static int save = 2131951817;
        public static int search = 2131951818;
        public static int setWallpaper = 2131951823;
        public static int setting = 2131951824;
        public static int share = 2131951825;
        public static int share_picture = 2131951826;
        public static int share_text = 2131951827;
        public static int share_title = 2131951828;
        public static int show_author_name = 2131951829;
        public static int single_bg = 2131951832;
        public static int sold = 2131951833;
        public static int submit = 2131951835;
        public static int swap = 2131951836;
        public static int tab_sound = 2131951837;
        public static int today_status = 2131951838;
        public static int update = 2131951839;
        public static int wallpaper = 2131951840;
        public static int wallpaper_complete = 2131951841;
        public static int watermark = 2131951842;
        public static int watermark_app_name = 2131951843;
        public static int watermark_saved = 2131951844;
        public static int wrong = 2131951845;
        public static int yes = 2131951846;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017161;
        public static int FullScreenStyle = 2132017437;
        public static int MyCustomTextAppearance = 2132017458;
        public static int about_us_button = 2132018261;
        public static int back_button = 2132018262;
        public static int defaultTxt = 2132018263;
        public static int displayLinear = 2132018264;
        public static int displayText = 2132018265;
        public static int fullscreen_open_icon = 2132018266;
        public static int fullscreen_open_layout = 2132018267;
        public static int fullscreen_quickAccess_image = 2132018268;
        public static int fullscreen_quickAccess_layout = 2132018269;
        public static int fullscreen_quickAccess_text = 2132018270;
        public static int item_count_text = 2132018271;
        public static int roundButtonStyle = 2132018272;
        public static int settingImage = 2132018273;
        public static int settingLayout = 2132018274;
        public static int settingSwitch = 2132018275;
        public static int settingText = 2132018276;
        public static int share_img = 2132018277;
        public static int share_layout = 2132018278;
        public static int share_text = 2132018279;

        private style() {
        }
    }

    public static final class xml {
        public static int provider_path = 2132148224;

        private xml() {
        }
    }
}
