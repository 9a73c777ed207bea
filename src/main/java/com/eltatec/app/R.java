package com.eltatec.app;

public final class R {
    private R() {
    }
    
    public static final class array {
        private array() {
        }
        public static int hosts_allowlist_sample = 2130903040;
    }
    
    
    public static final class color {
        private color() {
        }
        public static int ic_launcher_background = 2131099716;
    }
    
    
    public static final class drawable {
        private drawable() {
        }
        public static int citroen_logo = 2131230810;
        
        public static int direction_arrive = 2131230830;
        
        public static int direction_arrive_left = 2131230831;
        
        public static int direction_arrive_right = 2131230832;
        
        public static int direction_arrive_straight = 2131230833;
        
        public static int direction_close = 2131230834;
        
        public static int direction_continue = 2131230835;
        
        public static int direction_continue_left = 2131230836;
        
        public static int direction_continue_right = 2131230837;
        
        public static int direction_continue_slight_left = 2131230838;
        
        public static int direction_continue_slight_right = 2131230839;
        
        public static int direction_continue_straight = 2131230840;
        
        public static int direction_continue_uturn = 2131230841;
        
        public static int direction_depart = 2131230842;
        
        public static int direction_depart_left = 2131230843;
        
        public static int direction_depart_right = 2131230844;
        
        public static int direction_depart_straight = 2131230845;
        
        public static int direction_end_of_road_left = 2131230846;
        
        public static int direction_end_of_road_right = 2131230847;
        
        public static int direction_flag = 2131230848;
        
        public static int direction_fork = 2131230849;
        
        public static int direction_fork_left = 2131230850;
        
        public static int direction_fork_right = 2131230851;
        
        public static int direction_fork_slight_left = 2131230852;
        
        public static int direction_fork_slight_right = 2131230853;
        
        public static int direction_fork_straight = 2131230854;
        
        public static int direction_invalid = 2131230855;
        
        public static int direction_invalid_left = 2131230856;
        
        public static int direction_invalid_right = 2131230857;
        
        public static int direction_invalid_slight_left = 2131230858;
        
        public static int direction_invalid_slight_right = 2131230859;
        
        public static int direction_invalid_straight = 2131230860;
        
        public static int direction_invalid_uturn = 2131230861;
        
        public static int direction_merge_left = 2131230862;
        
        public static int direction_merge_right = 2131230863;
        
        public static int direction_merge_slight_left = 2131230864;
        
        public static int direction_merge_slight_right = 2131230865;
        
        public static int direction_merge_straight = 2131230866;
        
        public static int direction_new_name_left = 2131230867;
        
        public static int direction_new_name_right = 2131230868;
        
        public static int direction_new_name_sharp_left = 2131230869;
        
        public static int direction_new_name_sharp_right = 2131230870;
        
        public static int direction_new_name_slight_left = 2131230871;
        
        public static int direction_new_name_slight_right = 2131230872;
        
        public static int direction_new_name_straight = 2131230873;
        
        public static int direction_notificaiton_right = 2131230874;
        
        public static int direction_notificaiton_sharp_right = 2131230875;
        
        public static int direction_notification_left = 2131230876;
        
        public static int direction_notification_right = 2131230877;
        
        public static int direction_notification_sharp_left = 2131230878;
        
        public static int direction_notification_slight_left = 2131230879;
        
        public static int direction_notification_slight_right = 2131230880;
        
        public static int direction_notification_straight = 2131230881;
        
        public static int direction_off_ramp = 2131230882;
        
        public static int direction_off_ramp_left = 2131230883;
        
        public static int direction_off_ramp_right = 2131230884;
        
        public static int direction_off_ramp_slight_left = 2131230885;
        
        public static int direction_off_ramp_slight_right = 2131230886;
        
        public static int direction_on_ramp = 2131230887;
        
        public static int direction_on_ramp_left = 2131230888;
        
        public static int direction_on_ramp_right = 2131230889;
        
        public static int direction_on_ramp_sharp_left = 2131230890;
        
        public static int direction_on_ramp_sharp_right = 2131230891;
        
        public static int direction_on_ramp_slight_left = 2131230892;
        
        public static int direction_on_ramp_slight_right = 2131230893;
        
        public static int direction_on_ramp_straight = 2131230894;
        
        public static int direction_ramp = 2131230895;
        
        public static int direction_rotary = 2131230896;
        
        public static int direction_rotary_left = 2131230897;
        
        public static int direction_rotary_right = 2131230898;
        
        public static int direction_rotary_sharp_left = 2131230899;
        
        public static int direction_rotary_sharp_right = 2131230900;
        
        public static int direction_rotary_slight_left = 2131230901;
        
        public static int direction_rotary_slight_right = 2131230902;
        
        public static int direction_rotary_straight = 2131230903;
        
        public static int direction_roundabout = 2131230904;
        
        public static int direction_roundabout_left = 2131230905;
        
        public static int direction_roundabout_right = 2131230906;
        
        public static int direction_roundabout_sharp_left = 2131230907;
        
        public static int direction_roundabout_sharp_right = 2131230908;
        
        public static int direction_roundabout_slight_left = 2131230909;
        
        public static int direction_roundabout_slight_right = 2131230910;
        
        public static int direction_roundabout_straight = 2131230911;
        
        public static int direction_traffic_circle = 2131230912;
        
        public static int direction_traffic_circle_left = 2131230913;
        
        public static int direction_traffic_circle_right = 2131230914;
        
        public static int direction_traffic_circle_slight_left = 2131230915;
        
        public static int direction_traffic_circle_slight_right = 2131230916;
        
        public static int direction_turn_left = 2131230917;
        
        public static int direction_turn_right = 2131230918;
        
        public static int direction_turn_sharp_left = 2131230919;
        
        public static int direction_turn_sharp_right = 2131230920;
        
        public static int direction_turn_slight_left = 2131230921;
        
        public static int direction_turn_slight_right = 2131230922;
        
        public static int direction_turn_straight = 2131230923;
        
        public static int direction_updown = 2131230924;
        
        public static int direction_uturn = 2131230925;
        
        public static int flag_arabic = 2131230926;
        
        public static int flag_basque = 2131230927;
        
        public static int flag_brittany = 2131230928;
        
        public static int flag_bulgaria = 2131230929;
        
        public static int flag_catalonia = 2131230930;
        
        public static int flag_corsica = 2131230931;
        
        public static int flag_croatia = 2131230932;
        
        public static int flag_czech = 2131230933;
        
        public static int flag_denmark = 2131230934;
        
        public static int flag_estonia = 2131230935;
        
        public static int flag_finland = 2131230936;
        
        public static int flag_france = 2131230937;
        
        public static int flag_germany = 2131230938;
        
        public static int flag_greece = 2131230939;
        
        public static int flag_hebrew = 2131230940;
        
        public static int flag_hungary = 2131230941;
        
        public static int flag_idf = 2131230942;
        
        public static int flag_ireland = 2131230943;
        
        public static int flag_italy = 2131230944;
        
        public static int flag_latvia = 2131230945;
        
        public static int flag_lithuania = 2131230946;
        
        public static int flag_malta = 2131230947;
        
        public static int flag_netherlands = 2131230948;
        
        public static int flag_norway = 2131230949;
        
        public static int flag_occitania = 2131230950;
        
        public static int flag_poland = 2131230951;
        
        public static int flag_portugal = 2131230952;
        
        public static int flag_romania = 2131230953;
        
        public static int flag_slovakia = 2131230954;
        
        public static int flag_slovenia = 2131230955;
        
        public static int flag_spain = 2131230956;
        
        public static int flag_sweden = 2131230957;
        
        public static int flag_uk = 2131230958;
        
        public static int flag_ukraine = 2131230959;
        
        public static int ic_notification = 2131230972;
        
        public static int ic_tie = 2131230973;
        
        public static int peugeot_logo = 2131230998;
        
        public static int widget_background = 2131231007;
    }
    
    
    public static final class id {
        private id() {
        }
        public static int widget_address = 2131296495;
        
        public static int widget_avg_speed = 2131296496;
        
        public static int widget_avg_speed_label = 2131296497;
        
        public static int widget_date = 2131296498;
        
        public static int widget_distance = 2131296499;
        
        public static int widget_distance_label = 2131296500;
        
        public static int widget_duration = 2131296501;
        
        public static int widget_duration_label = 2131296502;
        
        public static int widget_root = 2131296503;
        
        public static int widget_title = 2131296504;
        
        public static int widget_toll = 2131296505;
    }
    
    
    public static final class layout {
        private layout() {
        }
        public static int widget_last_trip = 2131492915;
    }
    
    
    public static final class mipmap {
        private mipmap() {
        }
        public static int ic_launcher = 2131558400;
        
        public static int ic_launcher_foreground = 2131558401;
        
        public static int ic_launcher_round = 2131558402;
    }
    
    
    public static final class string {
        private string() {
        }
        public static int alert_notification_channel = 2131623965;
        
        public static int alert_notification_title = 2131623966;
        
        public static int alert_notification_toll_ahead = 2131623967;
        
        public static int app_name = 2131623971;
        
        public static int widget_last_trip_description = 2131624134;
        
        public static int widget_last_trip_label = 2131624135;
    }
    
    
    public static final class style {
        private style() {
        }
        public static int Theme_EltaTec = 2131689747;
    }
    
    
    public static final class xml {
        private xml() {
        }
        public static int automotive_app_desc = 2131820544;
        
        public static int file_paths = 2131820545;
        
        public static int network_security_config = 2131820546;
        
        public static int widget_last_trip_info = 2131820547;
    }
    
}
