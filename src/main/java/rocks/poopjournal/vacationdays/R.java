package rocks.poopjournal.vacationdays;

public final class R
{
	private R()
	{
	}


	public static final class anim
	{
		public static int fade_in = 0x7F01001C;
		public static int fade_out = 0x7F01001D;

		private anim()
		{
		}
	}


	public static final class color
	{
		public static int apptheme = 0x7F05001D;
		public static int backgroundcolor = 0x7F050022;
		public static int calendar_bg = 0x7F05002B;
		public static int calendar_unavailable_bg = 0x7F05002C;
		public static int custom_header_text = 0x7F050033;
		public static int dateTimeRangePickerHeaderTextColor = 0x7F050034;
		public static int dateTimeRangePickerStateDefault = 0x7F050035;
		public static int dateTimeRangePickerStateNonSelectable = 0x7F050036;
		public static int dateTimeRangePickerStateToday = 0x7F050037;
		public static int dateTimeRangePickerTitleTextColor = 0x7F050038;
		public static int dividerColor = 0x7F050063;
		public static int edtextcolor = 0x7F050064;
		public static int floatingbutton = 0x7F050067;
		public static int gray = 0x7F050092;
		public static int monthname = 0x7F0502EC;
		public static int orangeTowhite = 0x7F050326;
		public static int secondwhiteTogray = 0x7F050335;
		public static int status_bar_dark = 0x7F050336;
		public static int subitem_text = 0x7F050337;
		public static int subitem_text_background = 0x7F050338;
		public static int tablslinearlayout = 0x7F05033F;
		public static int tabs = 0x7F050340;
		public static int textcolorblack = 0x7F050341;
		public static int textcolorwhite = 0x7F050342;
		public static int whiteTogray = 0x7F050347;

		private color()
		{
		}
	}


	public static final class dimen
	{
		public static int calendar_day_headers_paddingbottom = 0x7F060052;
		public static int calendar_month_title_bottommargin = 0x7F060053;
		public static int calendar_month_topmargin = 0x7F060054;
		public static int calendar_text_large = 0x7F060055;
		public static int calendar_text_medium = 0x7F060056;
		public static int calendar_text_small = 0x7F060057;
		public static int calendar_text_tiny = 0x7F060058;
		public static int design_bottom_navigation_icon = 0x7F06006B;

		private dimen()
		{
		}
	}


	public static final class drawable
	{
		public static int app_widget_background = 0x7F070079;
		public static int arrow_down = 0x7F07007A;
		public static int backup = 0x7F07007D;
		public static int briefcase = 0x7F07007E;
		public static int codeaquaria = 0x7F070087;
		public static int crazymarvin = 0x7F070088;
		public static int cursor_styling = 0x7F070089;
		public static int dot = 0x7F07008F;
		public static int ic_about = 0x7F0700AD;
		public static int ic_add = 0x7F0700AE;
		public static int ic_back = 0x7F0700B0;
		public static int ic_circle = 0x7F0700B7;
		public static int ic_down = 0x7F0700BA;
		public static int ic_frame = 0x7F0700BB;
		public static int ic_github = 0x7F0700BC;
		public static int ic_launcher_background = 0x7F0700BE;
		public static int ic_launcher_foreground = 0x7F0700BF;
		public static int ic_launcher_monochrome = 0x7F0700C0;
		public static int ic_mail = 0x7F0700C4;
		public static int ic_mastodon = 0x7F0700C5;
		public static int ic_problem = 0x7F0700CA;
		public static int ic_settings = 0x7F0700CC;
		public static int ic_source = 0x7F0700CD;
		public static int ic_x = 0x7F0700CE;
		public static int logo = 0x7F0700D0;
		public static int mubeen = 0x7F07010B;
		public static int restore = 0x7F07011A;
		public static int roundbutton = 0x7F07011B;
		public static int rounded_logo = 0x7F07011C;
		public static int tempreature = 0x7F07011D;
		public static int umbrella = 0x7F070121;

		private drawable()
		{
		}
	}


	public static final class font
	{
		public static int dm_sans_bold = 0x7F080000;
		public static int dm_sans_italic = 0x7F080001;
		public static int dm_sans_regular = 0x7F080002;

		private font()
		{
		}
	}


	public static final class layout
	{
		public static int widget_initial_countdown_vacation = 0x7F0C04F4;
		public static int widget_preview_days_since_vacation_and_sick = 0x7F0C04F5;
		public static int widget_preview_days_until_vacation = 0x7F0C04F6;
		public static int widget_preview_sick_days_taken = 0x7F0C04F7;
		public static int widget_preview_taken_and_available = 0x7F0C04F8;
		public static int widget_preview_taken_planned_until = 0x7F0C04F9;
		public static int widget_preview_taken_planned_vacation_sick = 0x7F0C04FA;
		public static int widget_preview_vacation_info = 0x7F0C04FB;
		public static int widget_preview_vacation_info_with_work = 0x7F0C04FC;

		private layout()
		{
		}
	}


	public static final class mipmap
	{
		public static int ic_launcher = 0x7F0E0000;
		public static int ic_launcher_round = 0x7F0E0001;

		private mipmap()
		{
		}
	}


	public static final class string
	{
		public static int about = 0x7F11001B;
		public static int addHoliday = 0x7F11001C;
		public static int androidJetpack = 0x7F11001D;
		public static int apache = 0x7F11001F;
		public static int apacheLicense = 0x7F110020;
		public static int apachelicense = 0x7F110021;
		public static int app_name = 0x7F110022;
		public static int app_widget_description = 0x7F110023;
		public static int appearance = 0x7F110025;
		public static int backup = 0x7F110027;
		public static int backupMessage = 0x7F110028;
		public static int backupheading = 0x7F110029;
		public static int calendar = 0x7F110030;
		public static int circleimg = 0x7F11003B;
		public static int choose = 0x7F11003C;
		public static int codeaquaria = 0x7F11003F;
		public static int contribute = 0x7F110040;
		public static int dark = 0x7F110041;
		public static int data = 0x7F110042;
		public static int dateRangePicker = 0x7F110043;
		public static int date_range = 0x7F110044;
		public static int daysSinceSick = 0x7F110045;
		public static int daysSinceVacation = 0x7F110046;
		public static int daysUntilVacation = 0x7F110047;
		public static int days_since_vacation_and_sick_description = 0x7F110048;
		public static int delete_vacation = 0x7F11004B;
		public static int developer = 0x7F11004C;
		public static int done = 0x7F11004D;
		public static int eclipse_license = 0x7F11004F;
		public static int empty_date = 0x7F110050;
		public static int empty_text = 0x7F110051;
		public static int empty_vacation = 0x7F110052;
		public static int enable_notification = 0x7F110053;
		public static int exclude_weekends = 0x7F110056;
		public static int featherIcons = 0x7F11005A;
		public static int followsys = 0x7F11005B;
		public static int general = 0x7F11005C;
		public static int get_notified = 0x7F11005D;
		public static int gnu = 0x7F110061;
		public static int holiday = 0x7F110063;
		public static int java = 0x7F110068;
		public static int junit = 0x7F110069;
		public static int kotlin = 0x7F11006A;
		public static int light = 0x7F11006B;
		public static int marvin = 0x7F1100B5;
		public static int materialdesignicons = 0x7F1100CC;
		public static int mitLicence = 0x7F1100CE;
		public static int mubeen = 0x7F11010D;
		public static int name = 0x7F11010E;
		public static int no_upcoming_vacation = 0x7F110110;
		public static int nobobutton = 0x7F110111;
		public static int noofvacations = 0x7F110112;
		public static int ok = 0x7F110114;
		public static int openSourceLicences = 0x7F110115;
		public static int reportaproblem = 0x7F11011D;
		public static int restore = 0x7F11011E;
		public static int save = 0x7F11011F;
		public static int settings = 0x7F110125;
		public static int show_weekdays_header = 0x7F110126;
		public static int sick = 0x7F110127;
		public static int sick_days_taken = 0x7F110128;
		public static int taken_and_available_description = 0x7F110132;
		public static int taken_planned_until_description = 0x7F110133;
		public static int taken_planned_vacation_sick_description = 0x7F110134;
		public static int timeline = 0x7F110136;
		public static int title_activity_main2 = 0x7F110137;
		public static int track = 0x7F11013A;
		public static int translate = 0x7F11013B;
		public static int undo = 0x7F11013C;
		public static int vacation = 0x7F11013D;
		public static int vacation_days = 0x7F11013E;
		public static int vacation_days_available = 0x7F11013F;
		public static int vacation_days_planned = 0x7F110140;
		public static int vacation_days_taken = 0x7F110141;
		public static int vacation_info_description = 0x7F110142;
		public static int vacation_info_with_work_description = 0x7F110143;
		public static int version = 0x7F110144;
		public static int viewSource = 0x7F110145;
		public static int work_days = 0x7F110146;

		private string()
		{
		}
	}


	public static final class style
	{
		public static int Theme_MyVacationDays2 = 0x7F120299;

		private style()
		{
		}
	}


	public static final class xml
	{
		public static int _generated_res_locale_config = 0x7F140000;
		public static int data_extraction_rules = 0x7F140001;
		public static int widget_days_since_vacation_and_sick = 0x7F140002;
		public static int widget_days_until_vacation = 0x7F140003;
		public static int widget_sick_days_taken = 0x7F140004;
		public static int widget_taken_and_available = 0x7F140005;
		public static int widget_taken_planned_until = 0x7F140006;
		public static int widget_taken_planned_vacation_sick = 0x7F140007;
		public static int widget_vacation_info = 0x7F140008;
		public static int widget_vacation_info_with_work = 0x7F140009;

		private xml()
		{
		}
	}
}
