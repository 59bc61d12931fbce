/*
 * Assigns fixed integer identifiers to the slot game's images, sound effects, music, voice clips,
 * animations, script files and per-character composite parts. The class holds only compile-time
 * constants, so javac copies each value into every class that reads it, and changing a number
 * takes effect only where that code is recompiled. Each kind of resource keeps its own numbering,
 * and the same number often appears in several kinds: 201 is an interface image, a network file
 * and a voice clip. Several groups follow arithmetic layouts, such as one 200-wide block of part
 * images per character and ids of the form 20000 + 200 × (stage + 1) + character index. A new
 * value has to fit inside the layout of its group.
 */
package com.elmeVik.game.slotGirls_Go;

/**
 * Every member is a public static final int, and the class has no instance state and no methods.
 * Being final, it cannot be subclassed to add identifiers or to hide existing ones. New
 * identifiers go here, beside the group whose numbering they extend.
 */
public final class Rid
{
	/**
	 * This is the only negative value in the class. Every other identifier is zero or greater, so
	 * -1 can never equal an image, sound, file, voice or animation number defined here.
	 */
	public static final int		Resource_End			= -1;
	
	//	최대 사운드 개수 선언 
	public static final int		SND_MAXNUMBER			= 185;												//	0 ~ 184
	
	/**
	 * The f_ values 0, 1 and 2 are the same numbers as the first slot images (i_slot_back,
	 * i_slot_cell_frame, i_slot_icon_cherry) and the first sounds. They are distinct only within
	 * their own group.
	 */
	public static final int		f_global_scr			= 0;
	public static final int		f_anipack				= 1;
	public static final int		f_objscript				= 2;
	
    //****************************************************************************************************
    // 이미지 리소스
    //****************************************************************************************************
	
	/** 슬롯 처음 부분*/
    public static final int 	i_slot_back 			= 0;
    /**
     * Together with i_slot_back, the slot screen images fill 0 through 30 with no gaps and no
     * repeats, 31 values in all. The next unused number in this run is 31. These numbers are also
     * taken by the sounds (0–41) and the f_ group (0–2), so a slot image is told apart only by its
     * group.
     */
    public static final int 	i_slot_cell_frame 		= 1;
    public static final int 	i_slot_icon_cherry 		= 2;
    public static final int 	i_slot_icon_small_cherry = 3;
    public static final int 	i_slot_line_light_hroz 	= 4;
    public static final int 	i_slot_etc 				= 5;
    /**
     * i_slot_etc sits at 5 between specific images. Offsets inside this run follow declaration
     * order, not any grouping by name: the button images are spread across 6, 7, 11, 17, 19 and
     * 20.
     */
    public static final int 	i_slot_btn_double 		= 6;
    public static final int 	i_slot_btn_detail 		= 7;
    public static final int 	i_slot_bouble_bar 		= 8;
    public static final int 	i_slot_arrow_right 		= 9;
    public static final int 	i_slot_auto_off 		= 10;
    public static final int 	i_slot_bat_btn 			= 11;
    public static final int 	i_slot_spin_bottm 		= 12;
    public static final int 	i_slot_light_left 		= 13;
    public static final int 	i_slot_icon_mission 		= 14;
    public static final int 	i_slot_icon_power 		= 15;
    public static final int 	i_slot_gage_power 		= 16;
    public static final int 	i_slot_btn_item 		= 17;
    public static final int 	i_slot_light_top_left 	= 18;
    public static final int 	i_slot_btn_help 		= 19;
    public static final int 	i_slot_btn_clr 			= 20;
    public static final int 	i_slot_eff_rotate 		= 21;
    public static final int 	i_slot_eff_shine 		= 22;
    public static final int 	i_slot_cell_back_power 	= 23;
    public static final int 	i_txt_power_atk 		= 24;
    public static final int 	i_slot_chip_score_board = 25;
    /**
     * The big-win and mega-win text images are adjacent at 26 and 27. The three arrow-light images
     * after them close the run at 28–30.
     */
    public static final int		i_txt_eff_bigwin		= 26;
    public static final int		i_txt_eff_megawin		= 27;
    public static final int		i_slot_light_arrow		= 28;
    public static final int		i_slot_light_arrow_yell	= 29;
    public static final int		i_slot_light_arrow_right= 30;
    
    // 야한 배틀 비트맵
    public static final int 	i_back_sweetroom 		= 1401;
    /**
     * The battle images fill 1200 through 1208 with no holes. i_back_sweetroom, declared just
     * above, is not part of this run: its 1401 sits directly after i_menuback (1400) in the
     * interface section further down. No other group in the class uses 1200–1208.
     */
    public static final int		i_bat_boubleup			= 1200;
    public static final int		i_bat_number_light		= 1201;    
    public static final int		i_bat_ui_straight		= 1202;
    public static final int 	i_card_poker			= 1203;
    public static final int		i_play_card_shadow		= 1204;		// 카드 밑그림자
    public static final int 	i_play_btn_double		= 1205;
    public static final int 	i_play_btn_nothanks		= 1206;
    public static final int 	i_play_btn_clear		= 1207;
    public static final int		i_play_btn_exit			= 1208;
    
    
    // 결과창 비트맵
    public final static int 	i_number_mission_success= 1001;  
    /**
     * The result and number images form one unbroken run from 1000 to 1014. i_number_slot_mission
     * takes 1000 in the slot section further down, and 1001–1014 are declared here and in the
     * lines that follow. The voc_csma voice group reuses 1000–1028, so these numbers are unique
     * only among images.
     */
    public final static int 	i_number_slot_bonus_silver	= 1002;

    /** 숫자*/
    public static final int		i_number_chip_middle	= 1003;
    /**
     * The ten chip, digit, level, money, scope and yellow number images take 1003 to 1012 in
     * declaration order. Each one's offset from i_number_chip_middle equals its position in the
     * list. For example, i_number_money_mid is the seventh, so it is 1003 + 6 = 1009.
     */
    public static final int		i_number_chip_small		= 1004;
    public static final int		i_number_digit_red		= 1005;
   	public static final int		i_number_digit_yellow	= 1006;
   	public static final int		i_number_lv				= 1007;
   	public static final int		i_number_money			= 1008;
   	public static final int		i_number_money_mid		= 1009;
   	public static final int		i_number_scope			= 1010;
   	public static final int		i_number_yellow_aura	= 1011;
   	public static final int		i_number_yellow_small	= 1012;
   	
   	/**
   	 * The two item-check number images take 1013 and 1014 and close the 1000-series image run. The
   	 * next free value in that run is 1015.
   	 */
   	public static final int		i_item_check_num		= 1013;
   	public static final int		i_item_check_num_sm		= 1014;
   	
   	//1800번대 - 보상프로그램 이미지
   	public static final int		i_reward_popup				= 1800;
   	/**
   	 * The reward images are not declared in numeric order: 1805 comes before 1804. The run also
   	 * has holes, since no constant here uses 1803, 1806, 1807, 1808, 1811 or 1812. The last value,
   	 * 1813, therefore does not give the number of entries in the group.
   	 */
   	public static final int		i_ow_reward_popup			= 1801;
   	public static final int		i_popup_rewardpng			= 1802;
   	public static final int		i_btn_reward					= 1805;
   	public static final int		i_txt_btn_comm				= 1804;
   	public static final int		i_gst_boostpack_icon		= 1809;
   	public static final int		i_btn_big_comm				= 1810;
   	
   	public static final int		i_gst_randitem_icon			= 1813;
    // 사운드 아이디 정의
	public static final int 	snd_big_sting = 0;
	/**
	 * Counting snd_big_sting, the effect sounds fill 0 to 41 densely. Their names are in
	 * alphabetical order from snd_big_sting through snd_weap_phaser, and snd_eff_vs is appended at
	 * 41 outside that order. Placing a name by alphabet would shift the value of every constant
	 * after it.
	 */
	public static final int 	snd_bottle_opener = 1;
	public static final int 	snd_btn_move = 2;
	public static final int 	snd_btn_out = 3;
	public static final int 	snd_btn_select = 4;
	public static final int 	snd_btn_select2 = 5;
	public static final int 	snd_bugle_charge = 6; 
	public static final int 	snd_card_duck = 7;
	public static final int 	snd_card_strike = 8;
	public static final int 	snd_card_up = 9;
	/**
	 * The spelling of snd_congratutation is what other code must use to reach value 10. Correcting
	 * it would rename the field in every place that reads it.
	 */
	public static final int 	snd_congratutation = 10;
	public static final int 	snd_eff_big_heading = 11;
	public static final int 	snd_eff_bless_down	= 12;
	public static final int 	snd_eff_bless_up    = 13;
	public static final int 	snd_eff_bomb   		= 14;
	public static final int 	snd_eff_box_brake	= 15;
	public static final int 	snd_eff_cleanup		= 16;
	public static final int 	snd_eff_coin_crash	= 17;
	public static final int 	snd_eff_coin_drop	= 18;
	public static final int 	snd_eff_emergency	= 19;
	public static final int 	snd_eff_first_score	= 20;
	public static final int 	snd_eff_heading		= 21;
	public static final int 	snd_eff_shake		= 22;
	public static final int 	snd_eff_steal_brake	= 23;
	public static final int 	snd_eff_stone_brake	= 24; 
	public static final int 	snd_game_popup		= 25;
	public static final int 	snd_laser_burst		= 26;
	public static final int 	snd_laser_short		= 27;
	public static final int 	snd_mission_start	= 28;
	public static final int 	snd_ppuck			= 29;
	public static final int 	snd_result_lose 	= 30;
	public static final int 	snd_short_move		= 31;
	public static final int 	snd_slot_good		= 32;
	public static final int 	snd_slot_rotate		= 33;
	public static final int 	snd_slot_slow		= 34;
	public static final int 	snd_slot_stop		= 35;
	public static final int 	snd_sword_cut		= 36;
	public static final int 	snd_sword_cut2      = 37;
	public static final int 	snd_warning         = 38;
	public static final int 	snd_water_drip      = 39;
	public static final int 	snd_weap_phaser     = 40; 
	/**
	 * snd_eff_vs takes 41, the last effect-sound number. Music starts at 42 directly after it, so
	 * a new effect sound cannot be put at 42–44 without colliding with the bgm_ values.
	 */
	public static final int		snd_eff_vs			= 41;
	  
	// 배경 음악
	public static final int		bgm_menu			= 42;
	/**
	 * With bgm_menu at 42 this group holds 42, 43 and 44. Music and effect sounds share one
	 * 0-based number space, and both stay under SND_MAXNUMBER.
	 */
	public static final int		bgm_game_1			= 43;
	public static final int		bgm_game_2			= 44;
	
	// 캐릭터 Action	
	public static final int 	a_btn_clr		= 10000;
	// 일러스트 애니메이션
	public static final int 	a_clear		= 10201;	// 일러스트 반짝임
	/**
	 * Animation identifiers start at 10000 (a_btn_clr) and sit above every image, sound, file and
	 * voice number in the class. The largest of those is i_adult_icon at 5602. Here
	 * a_missionsucess holds 10200 and a_clear, declared above it, holds 10201, so declaration
	 * order is not numeric order. The 10200 run is dense through 10205.
	 */
	public static final int 	a_missionsucess		= 10200;	// 바탕화면 클리어 체크표시
	public static final int 	a_eff_win		= 10202;	// 바탕화면 win 이미지
	public static final int 	a_eff_lose		= 10203;	// 바탕화면 lose	
	public static final int 	a_lightbeam		= 10204;	// 투명한 광선
	public static final int 	a_rotate_light		= 10205;	// 회전하는 광선
	
	/**
	 * The title, menu and prologue animations take 10400 to 10404 with no gaps. The run starts
	 * exactly 200 above the illustration-effect run at 10200.
	 */
	public static final int		a_title				= 10400;	// 타이틀
	public static final int		a_mainmenu			= 10401;	// 메인메뉴
	public static final int		a_prologue			= 10402;	// 소개화면
	public static final int		a_title_en			= 10403;	// 타이틀 영어
	public static final int		a_title_goo			= 10404;	// 타이틀 Goo
	
	// 캐릭터 리소스 ID (캐릭터 + 200 * 단계)
	public static final int		elena_0		= 20200;
	/**
	 * Each character id equals 20000 + 200 × (stage + 1) + character index, which spells out the
	 * rule in the comment above. The index is 0 for elena, 1 linda, 2 sua, 3 kimberly, 4 ayoung, 5
	 * isabelle, 6 yohjin, 7 marilyn, 8 emily, 9 caroline, 10 aqua and 11 marisa, and stages run
	 * 0–6. For example, sua_3 = 20000 + 200 × 4 + 2 = 20802.
	 */
	public static final int		elena_1		= 20400;
	public static final int		elena_2		= 20600;
	public static final int		elena_3		= 20800;
	public static final int		elena_4		= 21000;
	public static final int		elena_5		= 21200;
	public static final int		elena_6		= 21400;
	/**
	 * Stages are 200 apart and character indexes stop at 11, so indexes 12 to 199 would still fit
	 * before the next stage begins. The largest id produced is marisa_6 = 20000 + 200 × 7 + 11 =
	 * 21411. The smallest is elena_0 = 20200.
	 */
	public static final int		linda_0		= 20201;
	public static final int		linda_1		= 20401;
	public static final int		linda_2		= 20601;
	public static final int		linda_3		= 20801;
	public static final int		linda_4		= 21001;
	public static final int		linda_5		= 21201;
	public static final int		linda_6		= 21401;
	public static final int		sua_0		= 20202;
	public static final int		sua_1		= 20402;
	public static final int		sua_2		= 20602;
	public static final int		sua_3		= 20802;
	public static final int		sua_4		= 21002;
	public static final int		sua_5		= 21202;
	public static final int		sua_6		= 21402;
	public static final int		kimberly_0	= 20203;
	public static final int		kimberly_1	= 20403;
	public static final int		kimberly_2	= 20603;
	public static final int		kimberly_3	= 20803;
	public static final int		kimberly_4	= 21003;
	public static final int		kimberly_5	= 21203;
	/**
	 * The last stage of every character lies in 21400–21411. The highest stage, 6, adds 1400 to
	 * the 20000 base, so kimberly_6 = 20000 + 1400 + 3 = 21403.
	 */
	public static final int		kimberly_6	= 21403;
	public static final int		ayoung_0	= 20204;
	public static final int		ayoung_1	= 20404;
	public static final int		ayoung_2	= 20604;
	public static final int		ayoung_3	= 20804;
	public static final int		ayoung_4	= 21004;
	public static final int		ayoung_5	= 21204;
	public static final int		ayoung_6	= 21404;
	public static final int		isabelle_0	= 20205;
	public static final int		isabelle_1	= 20405;
	public static final int		isabelle_2	= 20605;
	public static final int		isabelle_3	= 20805;
	public static final int		isabelle_4	= 21005;
	public static final int		isabelle_5	= 21205;
	public static final int		isabelle_6	= 21405;
	public static final int		yohjin_0	= 20206;
	public static final int		yohjin_1	= 20406;
	public static final int		yohjin_2	= 20606;
	public static final int		yohjin_3	= 20806;
	public static final int		yohjin_4	= 21006;
	public static final int		yohjin_5	= 21206;
	public static final int		yohjin_6	= 21406;
	public static final int		marilyn_0	= 20207;
	public static final int		marilyn_1	= 20407;
	public static final int		marilyn_2	= 20607;
	public static final int		marilyn_3	= 20807;
	public static final int		marilyn_4	= 21007;
	public static final int		marilyn_5	= 21207;
	public static final int		marilyn_6	= 21407;
	public static final int		emily_0		= 20208;
	public static final int		emily_1		= 20408;
	public static final int		emily_2		= 20608;
	public static final int		emily_3		= 20808;
	public static final int		emily_4		= 21008;
	public static final int		emily_5		= 21208;
	public static final int		emily_6		= 21408;
	public static final int		caroline_0	= 20209;
	public static final int		caroline_1	= 20409;
	public static final int		caroline_2	= 20609;
	public static final int		caroline_3	= 20809;
	public static final int		caroline_4	= 21009;
	public static final int		caroline_5	= 21209;
	public static final int		caroline_6	= 21409;
	/**
	 * aqua and marisa take indexes 10 and 11, so their ids end in two digits. For example, aqua_2
	 * = 20000 + 200 × 3 + 10 = 20610 and marisa_5 = 20000 + 1200 + 11 = 21211.
	 */
	public static final int		aqua_0		= 20210;
	public static final int		aqua_1		= 20410;
	public static final int		aqua_2		= 20610;
	public static final int		aqua_3		= 20810;
	public static final int		aqua_4		= 21010;
	public static final int		aqua_5		= 21210;
	public static final int		aqua_6		= 21410;
	public static final int		marisa_0	= 20211;
	public static final int		marisa_1	= 20411;
	public static final int		marisa_2	= 20611;
	public static final int		marisa_3	= 20811;
	public static final int		marisa_4	= 21011;
	public static final int		marisa_5	= 21211;
	public static final int		marisa_6	= 21411;

	/*	캐릭터 표정, 의상 등 리소스 */
	// 청바지 소녀 - Linda
	public static final int 	i_linda_back0	= 3000;
	/**
	 * Each character's part images fill a block that starts at a multiple of 200 from 2200 to
	 * 4400: yohjin 2200, ayoung 2400, sua 2600, marilyn 2800, linda 3000, elena 3200, isabelle
	 * 3400, emily 3600, caroline 3800, aqua 4000, kimberly 4200, marisa 4400. This block order
	 * does not match the character index of the 20200-series ids, so a block's base cannot be
	 * computed from that index. Linda's block fills 3000–3063, 64 values.
	 */
	public static final int 	i_linda_back1	= 3001;
	public static final int 	i_linda_back2	= 3002;
	public static final int 	i_linda_back3	= 3003;
	public static final int 	i_linda_body0	= 3004;
	public static final int 	i_linda_body1	= 3005;
	public static final int 	i_linda_body2	= 3006;
	public static final int 	i_linda_dress0	= 3007;
	public static final int 	i_linda_dress1	= 3008;
	public static final int 	i_linda_dress2	= 3009;
	public static final int 	i_linda_dress3	= 3010;
	public static final int 	i_linda_dress4	= 3011;
	public static final int 	i_linda_dress5	= 3012;
	public static final int 	i_linda_arm0	= 3013;	
	public static final int 	i_linda_arm1	= 3014;	
	public static final int 	i_linda_arm2	= 3015;	
	public static final int 	i_linda_sleeve0	= 3016;
	/**
	 * The sleeve suffixes skip 1 (sleeve0, sleeve2, sleeve3), but the values stay consecutive at
	 * 3016–3018. The suffix digit is therefore not an offset from i_linda_sleeve0: sleeve2 is
	 * 3017, not 3018.
	 */
	public static final int 	i_linda_sleeve2 = 3017;
	public static final int 	i_linda_sleeve3	= 3018;
	public static final int 	i_linda_head0	= 3019;	
	public static final int 	i_linda_head1	= 3020;	
	public static final int 	i_linda_head2	= 3021;	
	/**
	 * Linda defines all nine two-digit faces 00 to 22 at 3022–3030. Here a face value is
	 * i_linda_face00 + 3 × first digit + second digit, so face12 = 3022 + 3 + 2 = 3027 and face21
	 * = 3022 + 6 + 1 = 3029. The rule holds only for characters with the full set of nine.
	 */
	public static final int 	i_linda_face00 	= 3022;	
	public static final int 	i_linda_face01	= 3023;	
	public static final int 	i_linda_face02 	= 3024;	
	public static final int 	i_linda_face10 	= 3025;	
	public static final int 	i_linda_face11	= 3026;	
	public static final int 	i_linda_face12	= 3027;	
	public static final int 	i_linda_face20 	= 3028;	
	public static final int 	i_linda_face21	= 3029;	
	public static final int 	i_linda_face22 	= 3030;	
	public static final int 	i_linda_front0	= 3031;	
	public static final int 	i_linda_front1	= 3032;
	public static final int 	i_linda_front2	= 3033;	
	public static final int 	i_linda_front3	= 3034;	
	public static final int 	i_linda_front4	= 3035;
	public static final int 	i_linda_front5	= 3036;
	public static final int 	i_linda_front6	= 3037;	
	public static final int 	i_linda_front7	= 3038;	
	public static final int 	i_linda_acc1	= 3039;	
	public static final int 	i_linda_acc2	= 3040;	
	public static final int 	i_linda_acc3	= 3041;	
	public static final int 	i_linda_acc4	= 3042;	
	/**
	 * The lindago parts continue Linda's block straight after acc4, at 3043–3061. They use
	 * single-digit faces (face0–face2 at 3050–3052) instead of the two-digit series, and they
	 * define only acc3 among the accessories.
	 */
	public static final int 	i_lindago_back0	= 3043;
	public static final int 	i_lindago_back1	= 3044;
	public static final int 	i_lindago_back2	= 3045;	
	public static final int 	i_lindago_back3	= 3046;	
	public static final int 	i_lindago_body0	= 3047;	
	public static final int 	i_lindago_body1	= 3048;	
	public static final int 	i_lindago_body2	= 3049;	
	public static final int 	i_lindago_face0 = 3050;	
	public static final int 	i_lindago_face1	= 3051;	
	public static final int 	i_lindago_face2 = 3052;	
	public static final int 	i_lindago_front0= 3053;	
	public static final int 	i_lindago_front1= 3054;
	public static final int 	i_lindago_front2= 3055;	
	public static final int 	i_lindago_front3= 3056;	
	public static final int 	i_lindago_front4= 3057;
	public static final int 	i_lindago_front5= 3058;
	public static final int 	i_lindago_front6= 3059;	
	public static final int 	i_lindago_front7= 3060;	
	public static final int 	i_lindago_acc3	= 3061;
	/**
	 * Each character block ends with its panty and bra pair, here 3062 and 3063. For Linda that
	 * leaves 3064–3199 free before Elena's block at 3200.
	 */
	public static final int		i_linda_panty	= 3062;
	public static final int		i_linda_bra		= 3063;
	
	// 마녀 - Yohjin
	public static final int 	i_yohjin_back2	= 2200;
	/**
	 * Yohjin's block starts at back2, not back0, and fills 2200–2262. The voice group voc_en_sexy
	 * also uses 2200–2215, so an image and a voice clip share those numbers.
	 */
	public static final int 	i_yohjin_back3	= 2201;
	public static final int 	i_yohjin_back4	= 2202;
	public static final int 	i_yohjin_back5	= 2203;
	public static final int 	i_yohjin_back6	= 2204;
	public static final int 	i_yohjin_back7	= 2205;
	public static final int 	i_yohjin_body0	= 2206;	
	public static final int 	i_yohjin_body1	= 2207;	
	public static final int 	i_yohjin_body2	= 2208;
	public static final int 	i_yohjin_dress0 = 2209;	
	public static final int 	i_yohjin_dress1	= 2210;
	public static final int 	i_yohjin_dress2	= 2211;	
	public static final int 	i_yohjin_dress3	= 2212;	
	public static final int 	i_yohjin_dress4	= 2213;	
	public static final int 	i_yohjin_dress5	= 2214;
	public static final int 	i_yohjin_arm0	= 2215;	
	public static final int 	i_yohjin_arm1	= 2216;	
	public static final int 	i_yohjin_arm2	= 2217;	
	public static final int 	i_yohjin_head0	= 2218;	
	public static final int 	i_yohjin_head1	= 2219;	
	public static final int 	i_yohjin_head2	= 2220;	
	public static final int 	i_yohjin_face00 = 2221;	
	public static final int 	i_yohjin_face01	= 2222;	
	public static final int 	i_yohjin_face02 = 2223;	
	public static final int 	i_yohjin_face10 = 2224;	
	/**
	 * Yohjin defines only face00, 01, 02, 10, 12, 20 and 22, seven faces on consecutive values
	 * 2221–2227. Because of this, face12 is 2225 here and face22 is 2227, while the nine-face
	 * layout would give face12 = 2221 + 3 + 2 = 2226.
	 */
	public static final int 	i_yohjin_face12	= 2225;
	public static final int 	i_yohjin_face20 = 2226;	
	public static final int 	i_yohjin_face22 = 2227;	
	public static final int 	i_yohjin_front0	= 2228;	
	public static final int 	i_yohjin_front1	= 2229;	
	public static final int 	i_yohjin_front2	= 2230;	
	public static final int 	i_yohjin_front3	= 2231;	
	public static final int 	i_yohjin_front4	= 2232;	
	public static final int 	i_yohjin_front5	= 2233;	
	public static final int 	i_yohjin_front6	= 2234;	
	public static final int 	i_yohjin_front7	= 2235;	
	public static final int 	i_yohjin_acc1	= 2236;	
	public static final int 	i_yohjin_acc2	= 2237;	
	public static final int 	i_yohjin_acc3	= 2238;	
	public static final int 	i_yohjin_acc4	= 2239;
	/**
	 * The yohjingo back series repeats the base back suffixes 2 to 7 at 2240–2245. A base back
	 * value plus 40 gives its yohjingo twin, for example i_yohjin_back5 2203 + 40 = 2243.
	 */
	public static final int 	i_yohjingo_back2	= 2240;
	public static final int 	i_yohjingo_back3	= 2241;	
	public static final int 	i_yohjingo_back4	= 2242;	
	public static final int 	i_yohjingo_back5	= 2243;	
	public static final int 	i_yohjingo_back6	= 2244;	
	public static final int 	i_yohjingo_back7	= 2245;	
	public static final int 	i_yohjingo_body0	= 2246;	
	public static final int 	i_yohjingo_body1	= 2247;	
	public static final int 	i_yohjingo_body2	= 2248;	
	public static final int 	i_yohjingo_face0 	= 2249;	
	public static final int 	i_yohjingo_face1	= 2250;	
	public static final int 	i_yohjingo_face2 	= 2251;	
	public static final int 	i_yohjingo_front0	= 2252;	
	public static final int 	i_yohjingo_front1	= 2253;	
	public static final int 	i_yohjingo_front2	= 2254;	
	public static final int 	i_yohjingo_front3	= 2255;	
	public static final int 	i_yohjingo_front4	= 2256;	
	public static final int 	i_yohjingo_front5	= 2257;	
	public static final int 	i_yohjingo_front6	= 2258;	
	public static final int 	i_yohjingo_front7	= 2259;
	public static final int 	i_yohjingo_acc1		= 2260;	

	/**
	 * The panty and bra pair closes Yohjin's block at 2261–2262, directly after i_yohjingo_acc1.
	 * The blank line before it does not mark a gap in the numbers.
	 */
	public static final int		i_yohjin_panty		= 2261;
	public static final int		i_yohjin_bra		= 2262;
	
	// 娘 - SUA
	public static final int 	i_sua_back0		= 2600;
	/**
	 * Sua's back series uses the suffixes 0, 1, 4, 5, 6 and 7 but consecutive values 2600–2605, so
	 * back4 is 2602. The suago back series at 2642–2647 uses the same six suffixes in the same
	 * order.
	 */
	public static final int 	i_sua_back1		= 2601;
	public static final int 	i_sua_back4		= 2602;
	public static final int 	i_sua_back5		= 2603;
	public static final int 	i_sua_back6		= 2604;
	public static final int 	i_sua_back7		= 2605;
	public static final int 	i_sua_body0		= 2606;	
	public static final int 	i_sua_body1		= 2607;	
	public static final int 	i_sua_body2		= 2608;
	public static final int 	i_sua_dress0 	= 2609;	
	public static final int 	i_sua_dress1	= 2610;
	public static final int 	i_sua_dress2	= 2611;	
	public static final int 	i_sua_dress3	= 2612;	
	public static final int 	i_sua_dress4	= 2613;	
	public static final int 	i_sua_dress5	= 2614;
	public static final int 	i_sua_arm0		= 2615;	
	public static final int 	i_sua_arm1		= 2616;	
	public static final int 	i_sua_arm2		= 2617;	
	public static final int 	i_sua_head0		= 2618;	
	public static final int 	i_sua_head1		= 2619;	
	public static final int 	i_sua_head2		= 2620;	
	/**
	 * Sua has the full nine faces at 2621–2629, so the three-per-row rule works here: face21 =
	 * 2621 + 6 + 1 = 2628.
	 */
	public static final int 	i_sua_face00 = 2621;	
	public static final int 	i_sua_face01	= 2622;	
	public static final int 	i_sua_face02 = 2623;	
	public static final int 	i_sua_face10 = 2624;	
	public static final int 	i_sua_face11	= 2625;
	public static final int 	i_sua_face12	= 2626;
	public static final int 	i_sua_face20 = 2627;	
	public static final int 	i_sua_face21	= 2628;	
	public static final int 	i_sua_face22 = 2629;	
	public static final int 	i_sua_front0	= 2630;	
	public static final int 	i_sua_front1	= 2631;	
	public static final int 	i_sua_front2	= 2632;	
	public static final int 	i_sua_front3	= 2633;	
	public static final int 	i_sua_front4	= 2634;	
	public static final int 	i_sua_front5	= 2635;	
	public static final int 	i_sua_front6	= 2636;	
	public static final int 	i_sua_front7	= 2637;	
	public static final int 	i_sua_acc1		= 2638;	
	public static final int 	i_sua_acc2		= 2639;	
	public static final int 	i_sua_acc3		= 2640;	
	public static final int 	i_sua_acc4		= 2641;	
	public static final int 	i_suago_back0	= 2642;	
	public static final int 	i_suago_back1	= 2643;	
	public static final int 	i_suago_back4	= 2644;	
	public static final int 	i_suago_back5	= 2645;	
	public static final int 	i_suago_back6	= 2646;	
	public static final int 	i_suago_back7	= 2647;	
	public static final int 	i_suago_body0	= 2648;	
	public static final int 	i_suago_body1	= 2649;	
	public static final int 	i_suago_body2	= 2650;	
	public static final int 	i_suago_face0 	= 2651;	
	public static final int 	i_suago_face1	= 2652;	
	public static final int 	i_suago_face2 	= 2653;	
	public static final int 	i_suago_front0	= 2654;	
	public static final int 	i_suago_front1	= 2655;	
	public static final int 	i_suago_front2	= 2656;	
	public static final int 	i_suago_front3	= 2657;	
	public static final int 	i_suago_front4	= 2658;	
	public static final int 	i_suago_front5	= 2659;	
	public static final int 	i_suago_front6	= 2660;	
	public static final int 	i_suago_front7	= 2661;
	public static final int 	i_suago_acc1	= 2662;	
	/**
	 * Sua's body images are split across two ranges: body0–body2 at 2606–2608 and body3–body5 at
	 * 2663–2665. Stepping from i_sua_body0 by 3 lands on 2609, which is i_sua_dress0, not body3.
	 */
	public static final int 	i_sua_body3		= 2663;	
	public static final int 	i_sua_body4		= 2664;	
	public static final int 	i_sua_body5		= 2665;
	/**
	 * The panty and bra pair, 2666 and 2667, is the last entry of Sua's block. The block ends at
	 * 2667 of the 2600–2799 space.
	 */
	public static final int		i_sua_panty		= 2666;
	public static final int		i_sua_bra		= 2667;
	
	// 잠자는 GIRL - MARILYN
	public static final int 	i_marilyn_back0	= 2800;
	/**
	 * Marilyn's block fills 2800–2860. Its back series uses the suffixes 0, 1, 4 and 5 on
	 * consecutive values 2800–2803, so back4 is 2802. The marilyngo back series at 2840–2843
	 * follows the same suffix pattern.
	 */
	public static final int 	i_marilyn_back1	= 2801;
	public static final int 	i_marilyn_back4	= 2802;
	public static final int 	i_marilyn_back5	= 2803;
	public static final int 	i_marilyn_body0	= 2804;
	public static final int 	i_marilyn_body1	= 2805;
	public static final int 	i_marilyn_body2	= 2806;
	public static final int 	i_marilyn_dress0 = 2807;	
	public static final int 	i_marilyn_dress1	= 2808;
	public static final int 	i_marilyn_dress2	= 2809;	
	public static final int 	i_marilyn_dress3	= 2810;	
	public static final int 	i_marilyn_dress4	= 2811;	
	public static final int 	i_marilyn_dress5	= 2812;
	public static final int 	i_marilyn_arm0	= 2813;	
	public static final int 	i_marilyn_arm1	= 2814;	
	public static final int 	i_marilyn_arm2	= 2815;	
	public static final int 	i_marilyn_head0	= 2816;	
	public static final int 	i_marilyn_head1	= 2817;	
	public static final int 	i_marilyn_head2	= 2818;	
	/**
	 * Marilyn has the full set of nine faces at 2819–2827. For example, face20 = 2819 + 6 + 0 =
	 * 2825.
	 */
	public static final int 	i_marilyn_face00 = 2819;	
	public static final int 	i_marilyn_face01	= 2820;	
	public static final int 	i_marilyn_face02 = 2821;	
	public static final int 	i_marilyn_face10 = 2822;	
	public static final int 	i_marilyn_face11	= 2823;
	public static final int 	i_marilyn_face12	= 2824;
	public static final int 	i_marilyn_face20 = 2825;	
	public static final int 	i_marilyn_face21	= 2826;	
	public static final int 	i_marilyn_face22 = 2827;	
	public static final int 	i_marilyn_front0	= 2828;	
	public static final int 	i_marilyn_front1	= 2829;	
	public static final int 	i_marilyn_front2	= 2830;	
	public static final int 	i_marilyn_front3	= 2831;	
	public static final int 	i_marilyn_front4	= 2832;	
	public static final int 	i_marilyn_front5	= 2833;	
	public static final int 	i_marilyn_front6	= 2834;	
	public static final int 	i_marilyn_front7	= 2835;	
	public static final int 	i_marilyn_acc1		= 2836;	
	public static final int 	i_marilyn_acc2		= 2837;	
	public static final int 	i_marilyn_acc3		= 2838;	
	public static final int 	i_marilyn_acc4		= 2839;	
	public static final int 	i_marilyngo_back0	= 2840;	
	public static final int 	i_marilyngo_back1	= 2841;	
	public static final int 	i_marilyngo_back4	= 2842;	
	public static final int 	i_marilyngo_back5	= 2843;	
	public static final int 	i_marilyngo_body0	= 2844;	
	public static final int 	i_marilyngo_body1	= 2845;	
	public static final int 	i_marilyngo_body2	= 2846;	
	public static final int 	i_marilyngo_face0 	= 2847;	
	public static final int 	i_marilyngo_face1	= 2848;	
	public static final int 	i_marilyngo_face2 	= 2849;	
	public static final int 	i_marilyngo_front0	= 2850;	
	public static final int 	i_marilyngo_front1	= 2851;	
	public static final int 	i_marilyngo_front2	= 2852;	
	public static final int 	i_marilyngo_front3	= 2853;	
	public static final int 	i_marilyngo_front4	= 2854;	
	public static final int 	i_marilyngo_front5	= 2855;	
	public static final int 	i_marilyngo_front6	= 2856;	
	public static final int 	i_marilyngo_front7	= 2857;
	/**
	 * The marilyngo series has one accessory, acc3 at 2858. The panty and bra pair follows at
	 * 2859–2860, so 2861–2999 stay free before Linda's block at 3000.
	 */
	public static final int 	i_marilyngo_acc3	= 2858;
	public static final int		i_marilyn_panty		= 2859;
	public static final int		i_marilyn_bra		= 2860;	
	
	// 욕조 - AQUA
	public static final int 	i_aqua_back4	= 4000;
	/**
	 * Aqua's block fills 4000–4064 and starts at back4. The aquago back series instead starts at
	 * back2 (4042), so the base back series has four entries and the aquago one has six.
	 */
	public static final int 	i_aqua_back5	= 4001;
	public static final int 	i_aqua_back6	= 4002;
	public static final int 	i_aqua_back7	= 4003;
	public static final int 	i_aqua_body0	= 4004;
	public static final int 	i_aqua_body1	= 4005;
	public static final int 	i_aqua_body2	= 4006;
	public static final int 	i_aqua_dress0 	= 4007;	
	public static final int 	i_aqua_dress1	= 4008;
	public static final int 	i_aqua_dress2	= 4009;	
	public static final int 	i_aqua_dress3	= 4010;	
	public static final int 	i_aqua_dress4	= 4011;	
	public static final int 	i_aqua_dress5	= 4012;
	public static final int 	i_aqua_arm0		= 4013;	
	public static final int 	i_aqua_arm1		= 4014;	
	public static final int 	i_aqua_arm2		= 4015;	
	/**
	 * Aqua's sleeves are sleeve2 and sleeve3 only, at 4016–4017. They push the head images to
	 * 4018, which is two later than in blocks without sleeves.
	 */
	public static final int 	i_aqua_sleeve2	= 4016;
	public static final int 	i_aqua_sleeve3	= 4017;
	public static final int 	i_aqua_head0	= 4018;	
	public static final int 	i_aqua_head1	= 4019;	
	public static final int 	i_aqua_head2	= 4020;	
	/**
	 * Aqua has all nine faces at 4021–4029. For example, face11 = 4021 + 3 + 1 = 4025.
	 */
	public static final int 	i_aqua_face00 	= 4021;	
	public static final int 	i_aqua_face01	= 4022;	
	public static final int 	i_aqua_face02 	= 4023;	
	public static final int 	i_aqua_face10 	= 4024;	
	public static final int 	i_aqua_face11	= 4025;
	public static final int 	i_aqua_face12	= 4026;
	public static final int 	i_aqua_face20 	= 4027;	
	public static final int 	i_aqua_face21	= 4028;	
	public static final int 	i_aqua_face22 	= 4029;	
	public static final int 	i_aqua_front0	= 4030;	
	public static final int 	i_aqua_front1	= 4031;
	public static final int 	i_aqua_front2	= 4032;	
	public static final int 	i_aqua_front3	= 4033;	
	public static final int 	i_aqua_front4	= 4034;
	public static final int 	i_aqua_front5	= 4035;
	public static final int 	i_aqua_front6	= 4036;	
	public static final int 	i_aqua_front7	= 4037;	
	public static final int 	i_aqua_acc1		= 4038;	
	public static final int 	i_aqua_acc2		= 4039;	
	public static final int 	i_aqua_acc3		= 4040;	
	public static final int 	i_aqua_acc4		= 4041;	
	public static final int 	i_aquago_back2	= 4042;	
	public static final int 	i_aquago_back3	= 4043;	
	public static final int 	i_aquago_back4	= 4044;	
	public static final int 	i_aquago_back5	= 4045;	
	public static final int 	i_aquago_back6	= 4046;	
	public static final int 	i_aquago_back7	= 4047;	
	public static final int 	i_aquago_body0	= 4048;	
	public static final int 	i_aquago_body1	= 4049;	
	public static final int 	i_aquago_body2	= 4050;	
	public static final int 	i_aquago_face0 	= 4051;	
	public static final int 	i_aquago_face1	= 4052;	
	public static final int 	i_aquago_face2 	= 4053;	
	public static final int 	i_aquago_front0	= 4054;	
	public static final int 	i_aquago_front1	= 4055;	
	public static final int 	i_aquago_front2	= 4056;	
	public static final int 	i_aquago_front3	= 4057;	
	public static final int 	i_aquago_front4	= 4058;	
	public static final int 	i_aquago_front5	= 4059;	
	public static final int 	i_aquago_front6	= 4060;	
	public static final int 	i_aquago_front7	= 4061;
	public static final int 	i_aquago_acc3	= 4062;
	public static final int		i_aqua_panty	= 4063;	
	public static final int		i_aqua_bra		= 4064;
	
	// 메이드 마리사 - MARISA
	public static final int 	i_marisa_back0	= 4400;
	/**
	 * Marisa's block fills 4400–4449, and its base back series stops at back1. The marisago series
	 * defines only body, face and two accessories at 4440–4447, with no back or front entries. The
	 * panty and bra pair follows at 4448–4449.
	 */
	public static final int 	i_marisa_back1	= 4401;
	public static final int 	i_marisa_body0	= 4402;
	public static final int 	i_marisa_body1	= 4403;
	public static final int 	i_marisa_body2	= 4404;
	public static final int 	i_marisa_dress0 = 4405;
	public static final int 	i_marisa_dress1	= 4406;
	public static final int 	i_marisa_dress2	= 4407;	
	public static final int 	i_marisa_dress3	= 4408;	
	public static final int 	i_marisa_dress4	= 4409;	
	public static final int 	i_marisa_dress5	= 4410;
	public static final int 	i_marisa_arm0	= 4411;	
	public static final int 	i_marisa_arm1	= 4412;	
	public static final int 	i_marisa_arm2	= 4413;	
	/**
	 * Marisa has four sleeves, sleeve2 to sleeve5, at 4414–4417. Her suffixes map to values
	 * without a gap, so sleeve4 is 4416.
	 */
	public static final int 	i_marisa_sleeve2= 4414;
	public static final int 	i_marisa_sleeve3= 4415;
	public static final int 	i_marisa_sleeve4= 4416;
	public static final int 	i_marisa_sleeve5= 4417;
	public static final int 	i_marisa_head0	= 4418;	
	public static final int 	i_marisa_head1	= 4419;	
	public static final int 	i_marisa_head2	= 4420;	
	/**
	 * Marisa defines faces 00, 01, 02, 10, 11, 20 and 21, seven faces on consecutive values
	 * 4421–4427. So face20 is 4426 and face21 is 4427.
	 */
	public static final int 	i_marisa_face00 = 4421;	
	public static final int 	i_marisa_face01	= 4422;	
	public static final int 	i_marisa_face02 = 4423;	
	public static final int 	i_marisa_face10 = 4424;	
	public static final int 	i_marisa_face11	= 4425;
	public static final int 	i_marisa_face20 = 4426;	
	public static final int 	i_marisa_face21	= 4427;	
	public static final int 	i_marisa_front0	= 4428;	
	public static final int 	i_marisa_front1	= 4429;	
	public static final int 	i_marisa_front2	= 4430;	
	public static final int 	i_marisa_front3	= 4431;	
	public static final int 	i_marisa_front4	= 4432;	
	public static final int 	i_marisa_front5	= 4433;	
	public static final int 	i_marisa_front6	= 4434;	
	public static final int 	i_marisa_front7	= 4435;	
	public static final int 	i_marisa_acc1	= 4436;	
	public static final int 	i_marisa_acc2	= 4437;	
	public static final int 	i_marisa_acc3	= 4438;	
	public static final int 	i_marisa_acc4	= 4439;	
	public static final int 	i_marisago_body0	= 4440;	
	public static final int 	i_marisago_body1	= 4441;	
	public static final int 	i_marisago_body2	= 4442;	
	public static final int 	i_marisago_face0 	= 4443;	
	public static final int 	i_marisago_face1	= 4444;	
	public static final int 	i_marisago_face2 	= 4445;	
	public static final int 	i_marisago_acc1		= 4446;
	public static final int 	i_marisago_acc2		= 4447;
	public static final int		i_marisa_panty		= 4448;
	public static final int		i_marisa_bra		= 4449;	

	// 버니 아쿠아 - Ayoung
	public static final int 	i_ayoung_back0	= 2400;
	/**
	 * Ayoung's block fills 2400–2463, and its back series runs 0–5 without gaps. The voice group
	 * voc_en_csma also uses 2400–2415.
	 */
	public static final int 	i_ayoung_back1	= 2401;
	public static final int 	i_ayoung_back2	= 2402;
	public static final int 	i_ayoung_back3	= 2403;
	public static final int 	i_ayoung_back4	= 2404;
	public static final int 	i_ayoung_back5	= 2405;
	public static final int 	i_ayoung_body0	= 2406;
	public static final int 	i_ayoung_body1	= 2407;
	public static final int 	i_ayoung_body2	= 2408;
	public static final int 	i_ayoung_dress0 = 2409;
	public static final int 	i_ayoung_dress1	= 2410;
	public static final int 	i_ayoung_dress2	= 2411;	
	public static final int 	i_ayoung_dress3	= 2412;	
	public static final int 	i_ayoung_dress4	= 2413;	
	public static final int 	i_ayoung_dress5	= 2414;
	public static final int 	i_ayoung_arm0	= 2415;	
	public static final int 	i_ayoung_arm1	= 2416;	
	public static final int 	i_ayoung_arm2	= 2417;	
	/**
	 * Ayoung's sleeves are sleeve4 and sleeve5 only, at 2418–2419. Her faces are 00, 01, 02, 10,
	 * 11, 20 and 21 at 2423–2429.
	 */
	public static final int 	i_ayoung_sleeve4= 2418;
	public static final int 	i_ayoung_sleeve5= 2419;
	public static final int 	i_ayoung_head0	= 2420;	
	public static final int 	i_ayoung_head1	= 2421;	
	public static final int 	i_ayoung_head2	= 2422;	
	public static final int 	i_ayoung_face00 = 2423;	
	public static final int 	i_ayoung_face01	= 2424;	
	public static final int 	i_ayoung_face02 = 2425;	
	public static final int 	i_ayoung_face10 = 2426;	
	public static final int 	i_ayoung_face11	= 2427;
	public static final int 	i_ayoung_face20 = 2428;	
	public static final int 	i_ayoung_face21	= 2429;	
	public static final int 	i_ayoung_front0	= 2430;	
	public static final int 	i_ayoung_front1	= 2431;	
	public static final int 	i_ayoung_front2	= 2432;	
	public static final int 	i_ayoung_front3	= 2433;	
	public static final int 	i_ayoung_front4	= 2434;	
	public static final int 	i_ayoung_front5	= 2435;	
	public static final int 	i_ayoung_front6	= 2436;	
	public static final int 	i_ayoung_front7	= 2437;	
	public static final int 	i_ayoung_acc1	= 2438;	
	public static final int 	i_ayoung_acc2	= 2439;	
	public static final int 	i_ayoung_acc3	= 2440;	
	public static final int 	i_ayoung_acc4	= 2441;
	public static final int 	i_ayounggo_back0	= 2442;
	public static final int 	i_ayounggo_back1	= 2443;
	public static final int 	i_ayounggo_back2	= 2444;	
	public static final int 	i_ayounggo_back3	= 2445;	
	public static final int 	i_ayounggo_back4	= 2446;	
	public static final int 	i_ayounggo_back5	= 2447;	
	public static final int 	i_ayounggo_body0	= 2448;	
	public static final int 	i_ayounggo_body1	= 2449;	
	public static final int 	i_ayounggo_body2	= 2450;	
	public static final int 	i_ayounggo_face0 	= 2451;	
	public static final int 	i_ayounggo_face1	= 2452;	
	public static final int 	i_ayounggo_face2 	= 2453;	
	public static final int 	i_ayounggo_front0	= 2454;	
	public static final int 	i_ayounggo_front1	= 2455;	
	public static final int 	i_ayounggo_front2	= 2456;	
	public static final int 	i_ayounggo_front3	= 2457;	
	public static final int 	i_ayounggo_front4	= 2458;	
	public static final int 	i_ayounggo_front5	= 2459;	
	public static final int 	i_ayounggo_front6	= 2460;	
	public static final int 	i_ayounggo_front7	= 2461;
	/**
	 * The pair that closes Ayoung's block, at 2462–2463, is declared without the i_ prefix and
	 * under the name patricia. Looking up the i_ayoung_ names alone does not find these two
	 * values.
	 */
	public static final int		patricia_panty		= 2462;
	public static final int		patricia_bra		= 2463;
	
	// 골드시럽 - Kimberly
	public static final int 	i_kimberly_back0	= 4200;
	/**
	 * Kimberly's block fills 4200–4269, 70 values, the widest span among the part blocks. The next
	 * block, Marisa's, starts at 4400.
	 */
	public static final int 	i_kimberly_back1	= 4201;
	public static final int 	i_kimberly_back2	= 4202;
	public static final int 	i_kimberly_back3	= 4203;
	public static final int 	i_kimberly_back4	= 4204;
	public static final int 	i_kimberly_back5	= 4205;
	public static final int 	i_kimberly_body0	= 4206;
	public static final int 	i_kimberly_body1	= 4207;
	public static final int 	i_kimberly_body2	= 4208;
	public static final int 	i_kimberly_dress0 = 4209;
	public static final int 	i_kimberly_dress1	= 4210;
	public static final int 	i_kimberly_dress2	= 4211;	
	public static final int 	i_kimberly_dress3	= 4212;	
	public static final int 	i_kimberly_dress4	= 4213;	
	public static final int 	i_kimberly_dress5	= 4214;
	/**
	 * Kimberly's arms use two-digit suffixes 00 to 12 on six consecutive values 4215–4220. The
	 * value is 4215 + 3 × first digit + second digit, so arm11 = 4215 + 3 + 1 = 4219.
	 */
	public static final int 	i_kimberly_arm00	= 4215;	
	public static final int 	i_kimberly_arm01	= 4216;
	public static final int 	i_kimberly_arm02	= 4217;
	public static final int 	i_kimberly_arm10	= 4218;
	public static final int 	i_kimberly_arm11	= 4219;
	public static final int 	i_kimberly_arm12	= 4220;
	public static final int 	i_kimberly_sleeve2	= 4221;	
	public static final int 	i_kimberly_sleeve3	= 4222;
	public static final int 	i_kimberly_head0	= 4223;	
	public static final int 	i_kimberly_head1	= 4224;	
	public static final int 	i_kimberly_head2	= 4225;	
	public static final int 	i_kimberly_face00 	= 4226;	
	public static final int 	i_kimberly_face01	= 4227;	
	public static final int 	i_kimberly_face02 	= 4228;	
	/**
	 * Kimberly defines only faces 00, 01, 02, 10 and 20. So face10 is 4229 and face20 is 4230,
	 * with nothing between them.
	 */
	public static final int 	i_kimberly_face10 	= 4229;
	public static final int 	i_kimberly_face20 	= 4230;	
	public static final int 	i_kimberly_front0	= 4231;	
	public static final int 	i_kimberly_front1	= 4232;	
	public static final int 	i_kimberly_front2	= 4233;	
	public static final int 	i_kimberly_front3	= 4234;	
	public static final int 	i_kimberly_front4	= 4235;	
	public static final int 	i_kimberly_front5	= 4236;	
	public static final int 	i_kimberly_front6	= 4237;	
	public static final int 	i_kimberly_front7	= 4238;	
	public static final int 	i_kimberly_acc1		= 4239;	
	public static final int 	i_kimberly_acc2		= 4240;	
	public static final int 	i_kimberly_acc3		= 4241;	
	public static final int 	i_kimberly_acc4		= 4242;	
	
	public static final int 	i_kimberlygo_back0		= 4243;	
	public static final int 	i_kimberlygo_back1		= 4244;	
	public static final int 	i_kimberlygo_back2 		= 4245;	
	public static final int 	i_kimberlygo_back3		= 4246;	
	public static final int 	i_kimberlygo_back4		= 4247;	
	public static final int 	i_kimberlygo_back5 		= 4248;	
	public static final int 	i_kimberlygo_body0		= 4249;	
	public static final int 	i_kimberlygo_body1		= 4250;
	public static final int 	i_kimberlygo_body2 		= 4251;	
	public static final int 	i_kimberlygo_face0	 	= 4252;	
	public static final int 	i_kimberlygo_face1		= 4253;	
	public static final int 	i_kimberlygo_face2 		= 4254;	
	public static final int 	i_kimberlygo_front0		= 4255;	
	public static final int 	i_kimberlygo_front1		= 4256;	
	public static final int 	i_kimberlygo_front2		= 4257;	
	public static final int 	i_kimberlygo_front3		= 4258;	
	public static final int 	i_kimberlygo_front4		= 4259;	
	public static final int 	i_kimberlygo_front5		= 4260;	
	public static final int 	i_kimberlygo_front6		= 4261;	
	public static final int 	i_kimberlygo_front7		= 4262;
	/**
	 * Only the kimberlygo series carries toparm images, 0–2 at 4263–4265. They are placed after
	 * its front images and before its two accessories at 4266–4267.
	 */
	public static final int 	i_kimberlygo_toparm0	= 4263;
	public static final int 	i_kimberlygo_toparm1	= 4264;	
	public static final int 	i_kimberlygo_toparm2	= 4265;	
	public static final int 	i_kimberlygo_acc2		= 4266;	
	public static final int 	i_kimberlygo_acc3		= 4267;
	public static final int		i_kimberly_panty		= 4268;
	public static final int		i_kimberly_bra			= 4269;
	
	// Elena
	public static final int 	i_elena_back0	= 3200;
	/**
	 * Elena's block fills 3200–3256. It has the full nine faces at 3217–3225, so face22 = 3217 + 6
	 * + 2 = 3225.
	 */
	public static final int 	i_elena_back1	= 3201;
	public static final int 	i_elena_body0	= 3202;
	public static final int 	i_elena_body1	= 3203;
	public static final int 	i_elena_body2	= 3204;
	public static final int 	i_elena_dress0	= 3205;
	public static final int 	i_elena_dress1	= 3206;
	public static final int 	i_elena_dress2	= 3207;
	public static final int 	i_elena_dress3	= 3208;
	public static final int 	i_elena_dress4	= 3209;
	public static final int 	i_elena_dress5	= 3210;
	public static final int 	i_elena_arm0	= 3211;
	public static final int 	i_elena_arm1	= 3212;
	public static final int 	i_elena_arm2	= 3213;
	public static final int 	i_elena_head0	= 3214;
	public static final int 	i_elena_head1	= 3215;
	public static final int 	i_elena_head2	= 3216;
	public static final int 	i_elena_face00	= 3217;
	public static final int 	i_elena_face01	= 3218;
	public static final int 	i_elena_face02	= 3219;
	public static final int 	i_elena_face10	= 3220;
	public static final int 	i_elena_face11	= 3221;
	public static final int 	i_elena_face12	= 3222;
	public static final int 	i_elena_face20	= 3223;
	public static final int 	i_elena_face21	= 3224;
	public static final int 	i_elena_face22	= 3225;
	public static final int 	i_elena_front0	= 3226;
	public static final int 	i_elena_front1	= 3227;
	public static final int 	i_elena_front2	= 3228;
	public static final int 	i_elena_front3	= 3229;
	public static final int 	i_elena_front4	= 3230;
	public static final int 	i_elena_front5	= 3231;
	public static final int 	i_elena_front6	= 3232;
	public static final int 	i_elena_front7	= 3233;
	public static final int 	i_elena_acc1	= 3234;
	public static final int 	i_elena_acc2	= 3235;
	public static final int 	i_elena_acc3	= 3236;
	public static final int 	i_elena_acc4	= 3237;
	public static final int 	i_elenago_back0		= 3238;
	public static final int 	i_elenago_back1		= 3239;
	public static final int 	i_elenago_body0		= 3240;
	public static final int 	i_elenago_body1		= 3241;
	public static final int 	i_elenago_body2		= 3242;
	public static final int 	i_elenago_face0		= 3243;
	public static final int 	i_elenago_face1		= 3244;
	public static final int 	i_elenago_face2		= 3245;
	public static final int 	i_elenago_front0	= 3246;
	public static final int 	i_elenago_front1	= 3247;
	public static final int 	i_elenago_front2	= 3248;
	public static final int 	i_elenago_front3	= 3249;
	public static final int 	i_elenago_front4	= 3250;
	public static final int 	i_elenago_front5	= 3251;
	public static final int 	i_elenago_front6	= 3252;
	public static final int 	i_elenago_front7	= 3253;
	/**
	 * The elenago series has a single accessory and numbers it acc0, while the base Elena series
	 * numbers its accessories 1–4.
	 */
	public static final int 	i_elenago_acc0		= 3254;
	public static final int		i_elena_panty		= 3255;
	public static final int		i_elena_bra			= 3256;
	
	// Isabelle
	public static final int 	i_isabelle_back0	= 3400;
	/**
	 * Isabelle's block fills 3400–3455 and has no arm or sleeve images, so her head images come
	 * right after the dresses at 3413. Her faces are 00, 01, 02, 10, 12, 20 and 22 at 3416–3422.
	 */
	public static final int 	i_isabelle_back1	= 3401;
	public static final int 	i_isabelle_back2	= 3402;
	public static final int 	i_isabelle_back3	= 3403;
	public static final int 	i_isabelle_body0	= 3404;
	public static final int 	i_isabelle_body1	= 3405;
	public static final int 	i_isabelle_body2	= 3406;
	public static final int 	i_isabelle_dress0	= 3407;
	public static final int 	i_isabelle_dress1	= 3408;
	public static final int 	i_isabelle_dress2	= 3409;
	public static final int 	i_isabelle_dress3	= 3410;
	public static final int 	i_isabelle_dress4	= 3411;
	public static final int 	i_isabelle_dress5	= 3412;
	public static final int 	i_isabelle_head0	= 3413;
	public static final int 	i_isabelle_head1	= 3414;
	public static final int 	i_isabelle_head2	= 3415;
	public static final int 	i_isabelle_face00	= 3416;
	public static final int 	i_isabelle_face01	= 3417;
	public static final int 	i_isabelle_face02	= 3418;
	public static final int 	i_isabelle_face10	= 3419;
	public static final int 	i_isabelle_face12	= 3420;
	public static final int 	i_isabelle_face20	= 3421;
	public static final int 	i_isabelle_face22	= 3422;
	public static final int 	i_isabelle_front0	= 3423;
	public static final int 	i_isabelle_front1	= 3424;
	public static final int 	i_isabelle_front2	= 3425;
	public static final int 	i_isabelle_front3	= 3426;
	public static final int 	i_isabelle_front4	= 3427;
	public static final int 	i_isabelle_front5	= 3428;
	public static final int 	i_isabelle_front6	= 3429;
	public static final int 	i_isabelle_front7	= 3430;
	/**
	 * Isabelle has five accessories, acc0 to acc4 at 3431–3435, while most other blocks number
	 * theirs from 1.
	 */
	public static final int 	i_isabelle_acc0		= 3431;
	public static final int 	i_isabelle_acc1		= 3432;
	public static final int 	i_isabelle_acc2		= 3433;
	public static final int 	i_isabelle_acc3		= 3434;
	public static final int 	i_isabelle_acc4		= 3435;
	public static final int 	i_isabellego_back0	= 3436;
	public static final int 	i_isabellego_back1	= 3437;
	public static final int 	i_isabellego_back2	= 3438;
	public static final int 	i_isabellego_back3	= 3439;
	public static final int 	i_isabellego_body0	= 3440;
	public static final int 	i_isabellego_body1	= 3441;
	public static final int 	i_isabellego_body2	= 3442;
	public static final int 	i_isabellego_face0	= 3443;
	public static final int 	i_isabellego_face1	= 3444;
	public static final int 	i_isabellego_face2	= 3445;
	public static final int 	i_isabellego_front0	= 3446;
	public static final int 	i_isabellego_front1	= 3447;
	public static final int 	i_isabellego_front2	= 3448;
	public static final int 	i_isabellego_front3	= 3449;
	public static final int 	i_isabellego_front4	= 3450;
	public static final int 	i_isabellego_front5	= 3451;
	public static final int 	i_isabellego_front6	= 3452;
	public static final int 	i_isabellego_front7	= 3453;
	public static final int		i_isabelle_panty	= 3454;
	public static final int		i_isabelle_bra		= 3455;
	
	// Emily
	public static final int 	i_emily_back0	= 3600;
	/**
	 * Emily's block fills 3600–3649, and its base back series runs 0–7, eight values. The emilygo
	 * series defines only body and face images at 3642–3647, before the panty and bra pair at
	 * 3648–3649.
	 */
	public static final int 	i_emily_back1	= 3601;
	public static final int 	i_emily_back2	= 3602;
	public static final int 	i_emily_back3	= 3603;
	public static final int 	i_emily_back4	= 3604;
	public static final int 	i_emily_back5	= 3605;
	public static final int 	i_emily_back6	= 3606;
	public static final int 	i_emily_back7	= 3607;
	public static final int 	i_emily_body0	= 3608;
	public static final int 	i_emily_body1	= 3609;
	public static final int 	i_emily_body2	= 3610;
	public static final int 	i_emily_dress0	= 3611;
	public static final int 	i_emily_dress1	= 3612;
	public static final int 	i_emily_dress2	= 3613;
	public static final int 	i_emily_dress3	= 3614;
	public static final int 	i_emily_dress4	= 3615;
	public static final int 	i_emily_dress5	= 3616;
	public static final int 	i_emily_arm0	= 3617;
	public static final int 	i_emily_arm1	= 3618;
	public static final int 	i_emily_arm2	= 3619;
	public static final int 	i_emily_head0	= 3620;
	public static final int 	i_emily_head1	= 3621;
	public static final int 	i_emily_head2	= 3622;
	public static final int 	i_emily_face00	= 3623;
	public static final int 	i_emily_face01	= 3624;
	public static final int 	i_emily_face02	= 3625;
	/**
	 * Emily's faces are 00, 01, 02, 10, 11, 20 and 21, seven values at 3623–3629.
	 */
	public static final int 	i_emily_face10	= 3626;
	public static final int 	i_emily_face11	= 3627;
	public static final int 	i_emily_face20	= 3628;
	public static final int 	i_emily_face21	= 3629;
	public static final int 	i_emily_front0	= 3630;
	public static final int 	i_emily_front1	= 3631;
	public static final int 	i_emily_front2	= 3632;
	public static final int 	i_emily_front3	= 3633;
	public static final int 	i_emily_front4	= 3634;
	public static final int 	i_emily_front5	= 3635;
	public static final int 	i_emily_front6	= 3636;
	public static final int 	i_emily_front7	= 3637;
	public static final int 	i_emily_acc1	= 3638;
	public static final int 	i_emily_acc2	= 3639;
	public static final int 	i_emily_acc3	= 3640;
	public static final int 	i_emily_acc4	= 3641;
	public static final int 	i_emilygo_body0	= 3642;
	public static final int 	i_emilygo_body1	= 3643;
	public static final int 	i_emilygo_body2	= 3644;
	public static final int 	i_emilygo_face0	= 3645;
	public static final int 	i_emilygo_face1	= 3646;
	public static final int 	i_emilygo_face2	= 3647;
	public static final int		i_emily_panty	= 3648;
	public static final int		i_emily_bra		= 3649;
	
	// Caroline
	public static final int 	i_caroline_back0	= 3800;
	/**
	 * Caroline's block fills 3800–3854. Its back and sleeve series both use the suffixes 0, 1, 4
	 * and 5 on consecutive values, so sleeve4 is 3818.
	 */
	public static final int 	i_caroline_back1	= 3801;
	public static final int 	i_caroline_back4	= 3802;
	public static final int 	i_caroline_back5	= 3803;
	public static final int 	i_caroline_body0	= 3804;
	public static final int 	i_caroline_body1	= 3805;
	public static final int 	i_caroline_body2	= 3806;
	public static final int 	i_caroline_dress0	= 3807;
	public static final int 	i_caroline_dress1	= 3808;
	public static final int 	i_caroline_dress2	= 3809;
	public static final int 	i_caroline_dress3	= 3810;
	public static final int 	i_caroline_dress4	= 3811;
	public static final int 	i_caroline_dress5	= 3812;
	public static final int 	i_caroline_arm0		= 3813;
	public static final int 	i_caroline_arm1		= 3814;
	public static final int 	i_caroline_arm2		= 3815;
	public static final int 	i_caroline_sleeve0	= 3816;
	public static final int 	i_caroline_sleeve1	= 3817;
	public static final int 	i_caroline_sleeve4	= 3818;
	public static final int 	i_caroline_sleeve5	= 3819;
	public static final int 	i_caroline_head0	= 3820;
	public static final int 	i_caroline_head1	= 3821;
	public static final int 	i_caroline_head2	= 3822;
	public static final int 	i_caroline_face00	= 3823;
	public static final int 	i_caroline_face01	= 3824;
	public static final int 	i_caroline_face02	= 3825;
	public static final int 	i_caroline_face10	= 3826;
	public static final int 	i_caroline_face12	= 3827;
	public static final int 	i_caroline_face20	= 3828;
	public static final int 	i_caroline_face22	= 3829;
	public static final int 	i_caroline_front0	= 3830;
	public static final int 	i_caroline_front1	= 3831;
	public static final int 	i_caroline_front2	= 3832;
	public static final int 	i_caroline_front3	= 3833;
	public static final int 	i_caroline_front4	= 3834;
	public static final int 	i_caroline_front5	= 3835;
	public static final int 	i_caroline_front6	= 3836;
	public static final int 	i_caroline_front7	= 3837;
	public static final int 	i_caroline_acc1		= 3838;
	public static final int 	i_caroline_acc2		= 3839;
	public static final int 	i_caroline_acc3		= 3840;
	public static final int 	i_caroline_acc4		= 3841;
	public static final int 	i_carolinego_body0	= 3842;
	public static final int 	i_carolinego_body1	= 3843;
	public static final int 	i_carolinego_body2	= 3844;
	public static final int 	i_carolinego_face0	= 3845;
	public static final int 	i_carolinego_face1	= 3846;
	public static final int 	i_carolinego_face2	= 3847;
	/**
	 * The carolinego front series stops at front3 (3848–3851), half the eight fronts of the base
	 * series.
	 */
	public static final int 	i_carolinego_front0	= 3848;
	public static final int 	i_carolinego_front1	= 3849;
	public static final int 	i_carolinego_front2	= 3850;
	public static final int 	i_carolinego_front3	= 3851;
	public static final int 	i_carolinego_acc1	= 3852;
	public static final int		i_caroline_panty	= 3853;
	public static final int		i_caroline_bra		= 3854;
	
	//UI
	 public static final int	i_common_interface	=201;
	 
	 /**
	  * The interface images use every number from 200 to 241 exactly once (42 values), counting
	  * i_common_interface above. They are declared out of order across the interface, slot,
	  * face-select and effect sections. The next free value in this range is 242. The numbers
	  * 200–202 are also file_game_ identifiers, and 200–204 are also voc_yuria_ identifiers.
	  */
	 public static final int    i_menu_txt_pack				= 400;      // 메뉴판 텍스트 팩 
	 public final static int    i_ttxt_gift					= 402;      // 선물버튼 
	 public final static int    i_ttxt_rank					= 403;      // 순위표 버튼 
	 /**
	  * The text-pack images fill 400–408 without gaps, counting those declared further down. The
	  * file_src_ script identifiers reuse 400–412.
	  */
	 public final static int    i_txt_mainmenu_en			= 401; 
	 public final static int	i_popup_gamemenu			= 211;		// 슬롯-전투 선택창
	 public final static int    i_popup_option				= 216;		// 옵션 팝업 캔버스
	 public final static int	i_wood_common_listbar		= 213;
	 public final static int	i_title_bandbar				= 212;		// 스테이지 타이틀 팝업
	 public final static int	i_entergame_popup			= 227;		// 진입창 
	 public final static int	i_entergame_popup_obj		= 228;		// 진입창 건물
	 /**
	  * The item popup images form their own run at 5000–5002, clear of all other image ranges in
	  * the class.
	  */
	 public final static int	i_item_popup				= 5000;		// 아이템 팝업
	 public final static int	i_item_obj					= 5001;		// 아이템 아뮤렛
	 public final static int	i_item_gold					= 5002;		// 아이템 골드 
	 public final static int	i_display_line_notice		= 218;		// 전광판 notice 
	 public final static int	i_order_dot					= 236;
	 public final static int	i_npc_picture_frame			= 235;		// npc 얼굴 frame
	 public final static int	i_help_rill9				= 406;		// 도움말
	 public final static int	i_help_rill9_en				= 408;
	 public final static int	i_speech_next_mark			= 237;		// 다음페이지 넘길 삼각형
	 public final static int	i_popup_messagebox			= 214;
	 public final static int	i_popup_messagebox_obj		= 215;
	 public final static int	i_mode_bottom 				= 241;
	 public final static int	i_popup_warn				= 219;		// 경고창
	 public final static int	i_black_rect_small_trans	= 229;
	 /**
	  * i_slidebar_virt is the only identifier in the 5400 range.
	  */
	 public final static int	i_slidebar_virt 			= 5400;
	 public final static int	i_txt_explain_gallery_strip	= 405;		// 기획서 POPUP 평범한 일상 - 텍스트
	 public final static int	i_txt_explain_gallery_strip_en	= 407;
	 public final static int	i_txt_total_sm				= 404;
	 public final static int	i_ui_option_frame			= 217;
	 public final static int	i_wood_common_popup			= 220;
	 public final static int	i_item_rect_frame			= 240;
	 public final static int	i_btn_magnify_minus			= 206;
	 public final static int	i_item_check_circle			= 230;
	 public final static int	i_mark_skin_brown			= 234;
	 public final static int	i_key_rock					= 238;
	 

	 public final static int	i_arrow_horz_yellow			= 233;
	 public final static int	i_arrow_left_light_sm		= 200;
	 public final static int	i_shadow_grad_virt			= 204;		// 텍스트 그림자(지기구현을 위함)	
	 public final static int	i_speech_rect				= 207;		// 대화 팝업 BG rect
	 public final static int	i_ui_chip_frame_menu		= 221;
	 /**
	  * The title screen images fill 5200–5203. They are declared in the order 5200, 5203, 5202,
	  * 5201.
	  */
	 public final static int	i_title_back				= 5200;
	 public final static int	i_title_character			= 5203;		// title 선택캐릭터
	 public final static int	i_title_pressanikey			= 5202;		// "아무키나 누르면 게임이 시작됩니다"
	 public final static int	i_title_txt_slot			= 5201;		// 타이틀 텍스트 (슬롯)
	 public final static int	i_ui_pannel_upper			= 209;		//기획서 상단 빨간 편백 테두리
	 public final static int	i_light_line_horz			= 202;
	 public final static int	i_red_gradient				= 203;		// 기획서 상단 배경 레드그라디언트
	 public final static int	i_ui_icon_round_rect		= 205;		// 일상 평범한 일상에서 캐릭터 icon - left. right
	 /**
	  * i_menuback at 1400 and i_back_sweetroom at 1401 are the only identifiers in the 1400 range.
	  */
	 public final static int	i_menuback					= 1400;		// 메뉴 백그라운드
	 
	 // 캐쉬아이템 
	 public static final int	i_icon_question_light	= 602;		// 설명팝업 빛이나는 아이콘
	 /**
	  * The cash-item and list icons fill 600–607, declared out of order. The voice group voc_cute
	  * reuses 600–628.
	  */
	 public static final int	i_icon_round_rect		= 601;		// 설명팝업 하얀색 rect
	 public final static int	i_icon_achieve					= 600;     // 리스트 아이콘
	 public final static int	i_cursor_finger				= 603;
	 
	 public final static int	i_icon_question_balloon		= 605;
	 public final static int	i_icon_strip_dress			= 607;
	 public final static int	i_icon_complete				= 606;
	 public final static int	i_rank_icon_1				= 604;

	 // 버튼
	 public final static int    i_btn_return				= 800;      // 팝업 캔버스 나가기버튼 
	 /**
	  * The buttons take 800–807 without gaps. The voice group voc_sexy reuses 800–828.
	  */
	 public final static int    i_btn_comm					= 801;
	 public final static int    i_btn_small_x				= 802;
	 public final static int    i_btn_mainmenu				= 803;
	 public final static int    i_btn_shop_plus				= 804;
	 public final static int    i_btn_back					= 805;
	 public final static int    i_btn_strip_reset			= 806;
	 public final static int    i_btn_video_reward			= 807;

	 
	 public final static int	i_star_icon_yellow				= 226;
	 /**
	  * i_adult_icon at 5602 continues the run of i_logo_copy (5600) and i_game_auth (5601), which
	  * are declared further down.
	  */
	 public final static int    i_adult_icon					= 5602;

	 
	 
 	// 슬롯
	 public final static int	i_number_slot_mission		= 1000;	// 공통 미션 수치 비트맵
	 /**
	  * The slot section mixes numbering schemes: i_number_slot_mission belongs to the 1000-series
	  * number images, while the chip icons take 222, 239 and 223 from the 200-series interface
	  * run.
	  */
	 public final static int	i_pz_ui_icon_chip			= 222;
	 public final static int	i_pz_ui_chip_largy			= 239;		// 캐릭터 초상화 굵은 프레임
	 public final static int	i_icon_chip_mid				= 223;
	 

	 public final static int	i_works_gage				= 224;		// 작업진행게이지
	 public final static int	i_works_gage_frame			= 225;		// 작업진행게이지

	 public static final int	i_clear_stage_baloon		= 232;		// 클리어 스테이지 말풍선

	 /**
	  * The effect images fill 1600–1615 with all sixteen values used. i_play_clear at 1609 sits in
	  * the middle of the run even though it is declared first. i_eff_circle_thin at 231 is not
	  * part of this run; it belongs to the 200-series interface run.
	  */
	 public static final int	i_play_clear		= 1609;		// 일러스트 반짝임
	 public static final int	i_eff_circle_thin	= 231;		// 원형 빛번짐 
	 public static final int	i_eff_light_cross	= 1600;		// 광선교차
	 public static final int	i_eff_light_cross_2	= 1601;		// 광선교차
	 public static final int 	i_eff_success_box = 1602;		// 바탕화면 클리어 체크 표시
	 public static final int 	i_eff_success_star_blue = 1603;	// 바탕화면 클리어 체크 이미지
	 public static final int 	i_eff_success_star_green = 1604;
	 public static final int 	i_eff_success_star_red = 1605;
	 public static final int 	i_play_mission_success = 1606;		// 바탕화면 mission success 
	 
	 public static final int 	i_eff_star_light_sm = 1607;
	 public static final int 	i_eff_star_light = 1608;
	 
	 /**
	  * These six effect images continue the 1600 run from 1610 to 1615, which makes 1616 the next
	  * free value.
	  */
	 public final static int   i_eff_backlight		 = 1610;		// 미션 서클
	 public final static int   i_eff_tear		 	 = 1611;
	 public final static int   i_eff_lightbeam		 = 1612;		// 배경뒤로 빛이 들어오는 
	 public final static int   i_eff_shock_1		 = 1613;		// 미션 성공 후 상단에서 내려오는 빛
	 public final static int   i_eff_gold_coin		 = 1614;		// 금화가 날아옴
	 public final static int   i_eff_spot_light_red  = 1615;		// 전체가 빨갛게 채해지는 
	 
	 /**
	  * The file_game_ identifiers 200–202 share their numbers with the interface images
	  * i_arrow_left_light_sm, i_common_interface and i_light_line_horz. They are told apart only
	  * by group.
	  */
	 public final static int	file_game_explain			= 200;		// 슬롯 설명
	 public final static int	file_game_network			= 201;		// 서버 연결
	 public final static int 	file_game_tooltip			= 202;		// 게임 팁
	 
	 // src 파일들
	 public final static int	file_src_agree				= 412;		// 라이센스 서약서
	 /**
	  * The file_src_ identifiers fill 400 to 412 with no gaps and are declared out of numeric
	  * order. The agreement file takes the last value, 412.
	  */
	 public final static int	file_src_character			= 405;		// npc 캐릭터정보
	 public final static int	file_src_etc				= 402;		// 기타
	 public final static int	file_src_etc2				= 403;
	 public final static int	file_src_gift_from			= 407;
	 public final static int	file_src_mainmenu			= 406;
	 public final static int	file_src_popup				= 400;
	 public final static int	file_src_slot				= 404;
	 public final static int	file_src_woman_job			= 408;
	 public final static int	file_src_woman_speech		= 409;
	 public final static int	file_src_word				= 401;
	 public final static int	file_src_works_name			= 410;
	 public final static int	file_src_works_cnt			= 411;
	 
	 

	 /**
	  * The logo and authentication images start the 5600 run, and i_adult_icon above completes it
	  * at 5602.
	  */
	 public final static int    i_logo_copy                  = 5600;         //개발사 로고
	 public final static int    i_game_auth                  = 5601;
		  
	 /**
	  * The face-select board (210) and the connection window background (208) belong to the dense
	  * 200–241 interface run.
	  */
	 public final static int		i_face_select_board			= 210;        //얼굴 선택창 배경
	 public final static int		i_shell_rect				= 208;        //접속 창 배경
	 
	 /**
	  * The face images take 4800–4883: seven groups of twelve numbered 001–012, 101–112 and so on
	  * up to 601–612. A face's value is 4800 + 12 × hundreds digit + (last two digits − 1). For
	  * example, i_face_305 = 4800 + 36 + 4 = 4840.
	  */
	 public final static int		i_face_001					= 4800;
	 public final static int		i_face_002					= 4801;
	 public final static int		i_face_003					= 4802;
	 public final static int		i_face_004					= 4803;
	 public final static int		i_face_005					= 4804;
	 public final static int		i_face_006					= 4805;
	 public final static int		i_face_007					= 4806;
	 public final static int		i_face_008					= 4807;
	 public final static int		i_face_009					= 4808;
	 public final static int		i_face_010					= 4809;
	 public final static int		i_face_011					= 4810;
	 public final static int		i_face_012					= 4811;

	 /**
	  * The second group starts at 4812 = 4800 + 12 × 1. Each later group starts twelve higher, so
	  * i_face_612 = 4800 + 72 + 11 = 4883, the last value.
	  */
	 public final static int		i_face_101					= 4812;
	 public final static int		i_face_102					= 4813;
	 public final static int		i_face_103					= 4814;
	 public final static int		i_face_104					= 4815;
	 public final static int		i_face_105					= 4816;
	 public final static int		i_face_106					= 4817;
	 public final static int		i_face_107					= 4818;
	 public final static int		i_face_108					= 4819;
	 public final static int		i_face_109					= 4820;
	 public final static int		i_face_110					= 4821;
	 public final static int		i_face_111					= 4822;
	 public final static int		i_face_112					= 4823;
	 
	 public final static int		i_face_201					= 4824;
	 public final static int		i_face_202					= 4825;
	 public final static int		i_face_203					= 4826;
	 public final static int		i_face_204					= 4827;
	 public final static int		i_face_205					= 4828;
	 public final static int		i_face_206					= 4829;
	 public final static int		i_face_207					= 4830;
	 public final static int		i_face_208					= 4831;
	 public final static int		i_face_209					= 4832;
	 public final static int		i_face_210					= 4833;
	 public final static int		i_face_211					= 4834;
	 public final static int		i_face_212					= 4835;
	 
	 public final static int		i_face_301					= 4836;
	 public final static int		i_face_302					= 4837;
	 public final static int		i_face_303					= 4838;
	 public final static int		i_face_304					= 4839;
	 public final static int		i_face_305					= 4840;
	 public final static int		i_face_306					= 4841;
	 public final static int		i_face_307					= 4842;
	 public final static int		i_face_308					= 4843;
	 public final static int		i_face_309					= 4844;
	 public final static int		i_face_310					= 4845;
	 public final static int		i_face_311					= 4846;
	 public final static int		i_face_312					= 4847;
	 
	 public final static int		i_face_401					= 4848;
	 public final static int		i_face_402					= 4849;
	 public final static int		i_face_403					= 4850;
	 public final static int		i_face_404					= 4851;
	 public final static int		i_face_405					= 4852;
	 public final static int		i_face_406					= 4853;
	 public final static int		i_face_407					= 4854;
	 public final static int		i_face_408					= 4855;
	 public final static int		i_face_409					= 4856;
	 public final static int		i_face_410					= 4857;
	 public final static int		i_face_411					= 4858;
	 public final static int		i_face_412					= 4859;
	 
	 public final static int		i_face_501					= 4860;
	 public final static int		i_face_502					= 4861;
	 public final static int		i_face_503					= 4862;
	 public final static int		i_face_504					= 4863;
	 public final static int		i_face_505					= 4864;
	 public final static int		i_face_506					= 4865;
	 public final static int		i_face_507					= 4866;
	 public final static int		i_face_508					= 4867;
	 public final static int		i_face_509					= 4868;
	 public final static int		i_face_510					= 4869;
	 public final static int		i_face_511					= 4870;
	 public final static int		i_face_512					= 4871;
	 
	 public final static int		i_face_601					= 4872;
	 public final static int		i_face_602					= 4873;
	 public final static int		i_face_603					= 4874;
	 public final static int		i_face_604					= 4875;
	 public final static int		i_face_605					= 4876;
	 public final static int		i_face_606					= 4877;
	 public final static int		i_face_607					= 4878;
	 public final static int		i_face_608					= 4879;
	 public final static int		i_face_609					= 4880;
	 public final static int		i_face_610					= 4881;
	 public final static int		i_face_611					= 4882;
	 public final static int		i_face_612					= 4883;
	 
	 // 사운드 (음성) 
	 public final static int		voc_en_cute_ss_bad_1			= 2000;	// 배틀시작할 때
	 /**
	  * Each voc_en_ set has sixteen clips at a base of 2000, 2200 or 2400, and a clip keeps the
	  * same offset in every set. For example, bye is base + 13, so voc_en_sexy_bye = 2200 + 13 =
	  * 2213. These offsets differ from those of the voc_cute, voc_sexy and voc_csma sets: thanks
	  * is offset 3 here but 12 in those sets.
	  */
	 public final static int		voc_en_cute_ss_bad_2			= 2001;	// 배틀시작할 때
	 public final static int		voc_en_cute_enter_room			= 2002;	// 싫어요
	 public final static int		voc_en_cute_thanks				= 2003;	
	 public final static int		voc_en_cute_laugh_p1			= 2004;	
	 public final static int		voc_en_cute_laugh_p2			= 2005;	
	 public final static int		voc_en_cute_bad_p1				= 2006;	//거기사용하면 아퍼요!!
	 public final static int		voc_en_cute_bad_p2				= 2007;	//거기만은 부드럽게
	 public final static int		voc_en_cute_good_p1				= 2008;	// 좋~아!!
	 public final static int		voc_en_cute_good_p2				= 2009;	// 너무 대단해~
	 public final static int		voc_en_cute_good_p3				= 2010;	// 좋았어요
	 public final static int		voc_en_cute_good_p4				= 2011;	// 아늑해~
	 public final static int		voc_en_cute_cpy_p1				= 2012;	//나대신 할게요. 나 피곤해서요
	 public final static int		voc_en_cute_bye					= 2013;	//좋았어
	 
	 public final static int		voc_en_cute_start				= 2014;	//게임시작
	 public final static int		voc_en_cute_stop				= 2015;	//게임끝
	 
	 /**
	  * The voc_en_sexy numbers 2200–2215 are also the first values of Yohjin's part-image block.
	  */
	 public final static int		voc_en_sexy_ss_bad_1			= 2200;	// 배틀시작할 때
	 public final static int		voc_en_sexy_ss_bad_2			= 2201;	// 배틀시작할 때
	 public final static int		voc_en_sexy_enter_room			= 2202;	// 싫어요
	 public final static int		voc_en_sexy_thanks				= 2203;	
	 public final static int		voc_en_sexy_laugh_p1			= 2204;	
	 public final static int		voc_en_sexy_laugh_p2			= 2205;	
	 public final static int		voc_en_sexy_bad_p1				= 2206;	//거기사용하면 아퍼요!!
	 public final static int		voc_en_sexy_bad_p2				= 2207;	//거기만은 부드럽게
	 public final static int		voc_en_sexy_good_p1				= 2208;	// 좋~아!!
	 public final static int		voc_en_sexy_good_p2				= 2209;	// 너무 대단해~
	 public final static int		voc_en_sexy_good_p3				= 2210;	// 좋았어요
	 public final static int		voc_en_sexy_good_p4				= 2211;	// 아늑해~
	 public final static int		voc_en_sexy_cpy_p1				= 2212;	//나대신 할게요. 나 피곤해서요
	 public final static int		voc_en_sexy_bye					= 2213;	//좋았어
	 
	 public final static int		voc_en_sexy_start				= 2214;	//게임시작
	 public final static int		voc_en_sexy_stop				= 2215;	//게임끝
	 
	 /**
	  * The voc_en_csma numbers 2400–2415 are also the first values of Ayoung's part-image block.
	  */
	 public final static int		voc_en_csma_ss_bad_1			= 2400;	// 배틀시작할 때
	 public final static int		voc_en_csma_ss_bad_2			= 2401;	// 배틀시작할 때
	 public final static int		voc_en_csma_enter_room			= 2402;	// 싫어요
	 public final static int		voc_en_csma_thanks				= 2403;	
	 public final static int		voc_en_csma_laugh_p1			= 2404;	
	 public final static int		voc_en_csma_laugh_p2			= 2405;	
	 public final static int		voc_en_csma_bad_p1				= 2406;	//거기사용하면 아퍼요!!
	 public final static int		voc_en_csma_bad_p2				= 2407;	//거기만은 부드럽게
	 public final static int		voc_en_csma_good_p1				= 2408;	// 좋~아!!
	 public final static int		voc_en_csma_good_p2				= 2409;	// 너무 대단해~
	 public final static int		voc_en_csma_good_p3				= 2410;	// 좋았어요
	 public final static int		voc_en_csma_good_p4				= 2411;	// 아늑해~
	 public final static int		voc_en_csma_cpy_p1				= 2412;	//나대신 할게요. 나 피곤해서요
	 public final static int		voc_en_csma_bye					= 2413;	//좋았어
	 
	 public final static int		voc_en_csma_start				= 2414;	//게임시작
	 public final static int		voc_en_csma_stop				= 2415;	//게임끝
	 
	 
	 /**
	  * The voc_yuria group has five clips at 200–204, which share numbers with the first five
	  * interface images.
	  */
	 public final static int		voc_yuria_play_start_1			= 200;	// 배틀시작할 때
	 public final static int		voc_yuria_play_start_2			= 201;	// 배틀시작할 때
	 public final static int		voc_yuria_buy_cloth_2			= 202;	// 싫어요
	 public final static int		voc_yuria_buy_thanks			= 203;	
	 public final static int		voc_yuria_thanks				= 204;	
	  
	 /**
	  * The voc_cute, voc_sexy and voc_csma sets each have 29 clips, at bases 600, 800 and 1000,
	  * and a clip keeps the same offset in all three. For example, good_p3 is base + 21, so
	  * voc_sexy_good_p3 = 821 and voc_csma_good_p3 = 1021.
	  */
	 public final static int		voc_cute_sleep_play             = 600;   //잠을 잘때
	 public final static int		voc_cute_ss_1                   = 601;   //스팟체크해요!    
	 public final static int		voc_cute_ss_2                   = 602;   //스팟체크했어요!  
	 public final static int		voc_cute_ss_3                   = 603;   //스팟체크 완료! 
	 public final static int		voc_cute_ss_4                   = 604;   //스팟체크 좋은데요! 
	 public final static int		voc_cute_ss_5                   = 605;   //스팟체크 좋아요!     
	 public final static int		voc_cute_ss_bad_1               = 606;   //스팟체크 안돼요!     
	 public final static int		voc_cute_ss_bad_2               = 607;   //스팟체크하지마세요!
	 public final static int		voc_cute_enter_room             = 608;   //어서오세요~

	 /**
	  * Despite the blank line before them, these clips continue the same offsets at 609–611.
	  * Clothing sounds and game-over are base + 9 to base + 11 in all three sets.
	  */
	 public final static int		voc_cute_cloth_trans            = 609;   //옷입는 소리 
	 public final static int		voc_cute_cloth_strip            = 610;   //옷벗는 소리
	 public final static int		voc_cute_bat_fail               = 611;   //게임오버
	 
	 public final static int		voc_cute_thanks                 = 612;   //어서오세요~
	 public final static int		voc_cute_laugh_p1               = 613;   //호치키스             
	 public final static int		voc_cute_laugh_p2               = 614;   //샤방샤방         
	 public final static int		voc_cute_bad_p1                 = 615;   //잘못됐어요!     
	 public final static int		voc_cute_bad_p2                 = 616;   //원망스러워요     
	 public final static int		voc_cute_bad_p3                 = 617;   //슬퍼요     
	 public final static int		voc_cute_bad_p4                 = 618;   //돌아가세요~     
	 public final static int		voc_cute_good_p1				= 619;   //좋아요.
	 public final static int		voc_cute_good_p2				= 620;   //더더더!
	 public final static int		voc_cute_good_p3				= 621;   //기분좋은데요.
	 public final static int		voc_cute_good_p4				= 622;   //쾌감이에요.
	 public final static int		voc_cute_cpy_p1				= 623;   //미역이요?   멜론이요?
	 public final static int		voc_cute_cpy_p2				= 624;   //커피는 블랙
	 public final static int		voc_cute_provoke_p1			= 625;   //너무 아름다운 걸요. 
	 public final static int		voc_cute_provoke_p2			= 626;   //봐주시면 좋겠어요.
	 public final static int		voc_cute_softly_p1			= 627;   //복스럽게 대한다면요  
	 public final static int		voc_cute_softly_p2			= 628;   //정중하게 대한다면요

	 
	 /**
	  * The voc_csma numbers 1000–1028 overlap the number images at 1000–1014, so
	  * i_number_slot_mission and voc_csma_sleep_play share the value 1000.
	  */
	 public final static int		voc_csma_sleep_play             = 1000;   //잠을 잘때          
	 public final static int		voc_csma_ss_1                   = 1001;   //스팟체크해요!       
	 public final static int		voc_csma_ss_2                   = 1002;   //스팟체크했어요!     
	 public final static int		voc_csma_ss_3                   = 1003;   //스팟체크 완료! 
	 public final static int		voc_csma_ss_4                   = 1004;   //스팟체크 좋은데요! 
	 public final static int		voc_csma_ss_5                   = 1005;   //스팟체크 좋아요!     
	 public final static int		voc_csma_ss_bad_1               = 1006;   //스팟체크 안돼요!     
	 public final static int		voc_csma_ss_bad_2               = 1007;   //스팟체크하지마세요!
	 
	 public final static int		voc_csma_enter_room             = 1008;   //어서오세요~
	 public final static int		voc_csma_cloth_trans            = 1009;   //옷입는 소리 
	 public final static int		voc_csma_cloth_strip            = 1010;   //옷벗는 소리  
	 public final static int		voc_csma_bat_fail               = 1011;   //게임오버
	 
	 public final static int		voc_csma_thanks                 = 1012;   //어서오세요~
	 public final static int		voc_csma_laugh_p1               = 1013;   //호치키스             
	 public final static int		voc_csma_laugh_p2               = 1014;   //샤방샤방         
	 public final static int		voc_csma_bad_p1                 = 1015;   //잘못됐어요!     
	 public final static int		voc_csma_bad_p2                 = 1016;   //원망스러워요     
	 public final static int		voc_csma_bad_p3                 = 1017;   //슬퍼요     
	 public final static int		voc_csma_bad_p4                 = 1018;   //돌아가세요~     
	 public final static int		voc_csma_good_p1			    = 1019;   //좋아요.
	 public final static int		voc_csma_good_p2				= 1020;   //더더더!
	 public final static int		voc_csma_good_p3				= 1021;   //기분좋은데요.
	 public final static int		voc_csma_good_p4				= 1022;   //쾌감이에요.
	 public final static int		voc_csma_cpy_p1				= 1023;   //미역이요?   멜론이요?
	 public final static int		voc_csma_cpy_p2				= 1024;   //커피는 블랙
	 public final static int		voc_csma_provoke_p1			= 1025;   //너무 아름다운 걸요. 
	 public final static int		voc_csma_provoke_p2			= 1026;   //봐주시면 좋겠어요.
	 public final static int		voc_csma_softly_p1			= 1027;   //부드럽게 대했으면..
	 public final static int		voc_csma_softly_p2			= 1028;   //정중하게 대해줬으면..


	 
	 /**
	  * The voc_sexy set, at base 800, is declared after voc_csma even though its numbers are
	  * lower. Its values 800–807 also belong to the button images.
	  */
	 public final static int		voc_sexy_sleep_play             = 800;   //잠을 잘때          
	 public final static int		voc_sexy_ss_1                   = 801;   //스팟체크해요!       
	 public final static int		voc_sexy_ss_2                   = 802;   //스팟체크했어요!     
	 public final static int		voc_sexy_ss_3                   = 803;   //스팟체크 완료! 
	 public final static int		voc_sexy_ss_4                   = 804;   //스팟체크 좋은데요! 
	 public final static int		voc_sexy_ss_5                   = 805;   //스팟체크 좋아요!     
	 public final static int		voc_sexy_ss_bad_1               = 806;   //스팟체크 안돼요!     
	 public final static int		voc_sexy_ss_bad_2               = 807;   //스팟체크하지마세요!
	 public final static int		voc_sexy_enter_room             = 808;   //어서오세요~

	 
	 public final static int		voc_sexy_cloth_trans            = 809;   //옷입는 소리 
	 public final static int		voc_sexy_cloth_strip            = 810;   //옷벗는 소리
	 public final static int		voc_sexy_bat_fail               = 811;   //게임오버
	 
	 public final static int		voc_sexy_thanks                 = 812;   //어서오세요~
	 public final static int		voc_sexy_laugh_p1               = 813;   //호치키스             
	 public final static int		voc_sexy_laugh_p2               = 814;   //샤방샤방         
	 public final static int		voc_sexy_bad_p1                 = 815;   //잘못됐어요!     
	 public final static int		voc_sexy_bad_p2                 = 816;   //원망스러워요     
	 public final static int		voc_sexy_bad_p3                 = 817;   //슬퍼요     
	 public final static int		voc_sexy_bad_p4                 = 818;   //돌아가세요~     
	 public final static int		voc_sexy_good_p1				= 819;   //좋아요.
	 public final static int		voc_sexy_good_p2				= 820;   //더더더!
	 public final static int		voc_sexy_good_p3				= 821;   //기분좋은데요.
	 public final static int		voc_sexy_good_p4				= 822;   //쾌감이에요.
	 public final static int		voc_sexy_cpy_p1				= 823;   //미역이요?   멜론이요?
	 public final static int		voc_sexy_cpy_p2				= 824;   //커피는 블랙
	 public final static int		voc_sexy_provoke_p1			= 825;   //너무 아름다운 걸요. 
	 public final static int		voc_sexy_provoke_p2			= 826;   //봐주시면 좋겠어요.
	 /**
	  * The last clip in each of these three sets sits at base + 28, so voc_sexy_softly_p2 = 800 +
	  * 28 = 828. The next value after this set, 829, is used by no constant here.
	  */
	 public final static int		voc_sexy_softly_p1			= 827;   //복스럽게 대한다면요  
	 public final static int		voc_sexy_softly_p2			= 828;   //정중하게 대한다면요
	 
}
