/*
 * Collects the app's compile-time constants: string keys and tags, integer codes, HTTP status
 * codes, page sizes, date patterns and language codes. Each is a top-level const val, so it is
 * inlined at every call site and a change needs all dependent code rebuilt. Many groups are
 * zero-based click or screen positions whose index for one action can differ from screen to
 * screen.
 */
package com.lorveza.linduu.constants

/**
 * Each of these string values equals its constant's name, so renaming a constant in code leaves
 * the text unchanged, while editing the string changes what is written and read.
 */
const val LINDUU_SHAREDPREFS = "LINDUU_SHAREDPREFS"
const val SWITCHER_STATE = "SWITCHER_STATE"
const val BASE_LOGGING_URL = "BASE_LOGGING_URL"
const val BASE_URL = "BASE_URL"
const val AUTHORIZATION_VALUE = "AUTHORIZATION_VALUE"
const val APP_FIRST_OPEN = "APP_FIRST_OPEN"
const val APP_LANGUAGE = "APP_LANGUAGE"
const val COOKIES = "COOKIES"

const val IMAGE_ADAPTER_TYPE = "IMAGE_ADAPTER_TYPE"
const val MY_PROFILE_ADAPTER = "MY_PROFILE_ADAPTER"
const val USER_PROFILE_ADAPTER = "USER_PROFILE_ADAPTER"
/**
 * These type codes start at 1, not 0, and are Ints, unlike the string tags around them.
 */
const val GENDER_TYPE = 1
const val LOOKING_FOR_TYPE = 2
const val MARITAL_STATUS_TYPE = 3
const val PLACEHOLDER_IMAGE_TYPE = "PLACEHOLDER_IMAGE_TYPE"
const val MENU_SCREEN_TAG = "MENU_SCREEN_TAG"
const val SLIDE_MENU_SCREEN_TAG = "SLIDE_MENU_SCREEN_TAG"
const val BOTTOM_MENU_SCREEN_TAG = "BOTTOM_MENU_SCREEN_TAG"

const val COINS = "coins"
const val OFFER_PRICE = "offer_price"

const val MENU_ITEM_FRIENDS = 0
const val MENU_ITEM_FRIEND_REQUESTS = 1
const val MENU_ITEM_FAVORITES = 2
const val MENU_ITEM_POKES = 3
const val MENU_ITEM_VISITS = 4
const val MENU_ITEM_GIFTS = 5

const val USER_PROFILE_SCREEN = "USER_PROFILE_SCREEN"
const val FAVORITES_SCREEN = "FAVORITES_SCREEN"
/**
 * -1 is the only negative value in this file, so it cannot equal any other code or position
 * declared here.
 */
const val INCORRECT_ID = -1
const val FRIENDS_SCREEN = "FRIENDS_SCREEN"
const val OUTGOING_VISIT_SCREEN = "OUTGOING_VISIT_SCREEN"
const val INCOMING_VISIT_SCREEN = "INCOMING_VISIT_SCREEN"
const val OUTGOING_POKES_SCREEN = "OUTGOING_POKES_SCREEN"
const val INCOMING_POKES_SCREEN = "INCOMING_POKES_SCREEN"
const val CHAT_SCREEN = "CHAT_SCREEN"

const val DEVICE_OS = "android"
const val GOOGLE = "google"

/**
 * FEMALE and MALE hold the same strings as GENDER_FEMALE and GENDER_MALE below, so either name
 * matches the same value; BOTH adds "b".
 */
const val FEMALE = "w"
const val MALE = "m"
const val BOTH = "b"

const val LOGIN_OR_REGISTRATION_TYPE_GOOGLE = "google"
const val LOGIN_OR_REGISTRATION_TYPE_FACEBOOK = "facebook"

const val TYPE_MESSAGE = "message"
const val TYPE_GIFT = "gift"
const val TYPE_POKE = "poke"
const val TYPE_VISIT = "visit"
/**
 * Go by the strings, not the names: the request type is "friendship" and the accepted type is
 * "friendship-request".
 */
const val TYPE_FRIEND_REQUEST = "friendship"
const val TYPE_FRIEND_REQUEST_ACCEPTED = "friendship-request"

const val GENDER_FEMALE = "w"
const val GENDER_MALE = "m"

const val IMAGE_URL = "image_url"
/**
 * NOT_FOUND_CODE and EMPTY_IMAGES are both 0, so comparing against either cannot tell them apart.
 */
const val NOT_FOUND_CODE = 0
const val ONE_IMAGE = 1
const val SUCCESS_REQUEST_CODE = 200
const val BAD_REQUEST_CODE = 400
const val SERVER_FORBIDDEN_CODE = 403
const val EMPTY_IMAGES = 0
/**
 * Long literal, so it passes to APIs expecting a Long timeout without conversion.
 */
const val CONNECTION_TIMEOUT_SEC = 23L
/**
 * Page sizes differ by list: 10 items, 500 message items and 20 conversation items per page.
 */
const val PER_PAGE_ITEMS_SIZE = 10
const val PER_PAGE_MESSAGE_ITEMS_SIZE = 500
const val PER_PAGE_CONVERSATION_ITEMS_SIZE = 20
const val PUSH_NOTIFICATION_SCREEN_ALL = 0
const val PUSH_NOTIFICATION_SCREEN_VISITORS = 1
const val PUSH_NOTIFICATION_SCREEN_GIFTS = 2
const val PUSH_NOTIFICATION_SCREEN_POKES = 3
const val PUSH_NOTIFICATION_SCREEN_FRIEND_REQUEST = 4
/**
 * On Android, a channel's user settings stay tied to its id, so changing NOTIFICATION_CHANNEL_ID
 * creates a separate channel.
 */
const val NOTIFICATION_CHANNEL_NAME = "Linduu notification"
const val NOTIFICATION_CHANNEL_DESCRIPTION = "Linduu description"
const val NOTIFICATION_CHANNEL_ID = "app.linduuus"

const val FREE_POKES_DEFAULT_VALUE = 0
const val USD = "USD"
const val USD_SYMBOL = "$"
const val EUR = "EUR"
const val EUR_SYMBOL = "€"

/**
 * Date-format patterns: requests use year-month-day with dashes, the UI shows day.month.year with
 * dots, and HH is the 24-hour clock.
 */
const val REQUEST_DATE_PATTERN = "yyyy-MM-dd"
const val UI_DATE_PATTERN = "dd.MM.yyyy"
const val UI_FULL_DATE_PATTERN = "dd.MM.yyyy HH:mm"
const val EN = "en"
const val FR = "fr"
const val ES = "es"
const val DE = "de"
/**
 * As a DecimalFormat pattern, "0" prints no fraction digits and rounds half-even by default: 2.6
 * becomes "3" and 2.5 becomes "2".
 */
const val INDICATOR_TEXT_DECIMAL_FORMAT = "0"
const val POKES_IGNORE_VALUE = 69

/**
 * Not in numeric order: visitors is 400 and friend requests 300, so keep these values as written
 * rather than deriving them from position.
 */
const val SETTING_PUSH_SYSTEM_MESSAGES = 100
const val SETTING_PUSH_GIFTS = 200
const val SETTING_PUSH_VISITORS = 400
const val SETTING_PUSH_FRIEND_REQUESTS = 300
const val SETTING_PUSH_POKES = 500

const val READ_MESSAGES_COUNT = 0
const val READ_PUSHES_COUNT = 0

// Intent keys
const val PAYMENT_URL_KEY = "PAYMENT_URL_KEY"

// placeholder's
const val PLACEHOLDER_EMPTY_DATA = 1
const val PLACEHOLDER_NO_CONNECT = 2
const val PLACEHOLDER_NO_LOCATION = 3

// blocked profile screen positions
const val BLOCKED_PROFILES_SCREEN_POSITION_UNBLOCK = 0
const val BLOCKED_PROFILES_SCREEN_POSITION_REPORT = 1

// menu screen constants
const val MY_ACCOUNT_LOGOUT = 0
const val MY_ACCOUNT_CHANGE_PASSWORD = 1
const val MY_ACCOUNT_DELETE_ACCOUNT = 2

// settings screen positions
const val SETTINGS_NOTIFICATION = 0
const val SETTINGS_PROVIDERS = 1
const val SETTINGS_STATIC_TEXT = 2
const val SETTINGS_QUESTIONS_AND_ANSWERS = 3
const val SETTINGS_MY_ACCOUNT = 4
const val SETTINGS_SHAKE = 5
const val SETTINGS_BLOCKED_USERS = 6

// settings static text types
const val STATIC_TEXT_CONDITIONS = 0
const val STATIC_TEXT_PRIVACY_POLICY = 1
/**
 * QUESTIONS_AND_ANSWERS below continues this sequence with 3.
 */
const val STATIC_TEXT_IMPRINT = 2

// settings static text types
const val QUESTIONS_AND_ANSWERS = 3

// permissions
const val PUBLIC_PROFILE_PERMISSION = "public_profile"
/**
 * With public_profile above, these are Facebook Login permission names and must match the
 * platform's strings exactly.
 */
const val USER_BIRTHDAY_PERMISSION = "user_birthday"
const val EMAIL_PERMISSION = "email"

// share image constants
const val IMAGE_EDITOR_REQUEST_CODE = 15
const val KEY_IMAGE_URI = "KEY_IMAGE_URI"

// user profile screen click positions
const val PROFILE_SCREEN_POSITION_ADD_AND_DELETE_FRIEND = 0
/**
 * Indices are per screen: sending a poke is 1 here and on favorites but 0 on the visit, pokes and
 * friend screens, so use the constant for the screen at hand.
 */
const val PROFILE_SCREEN_POSITION_SEND_POKE = 1
const val PROFILE_SCREEN_POSITION_SEND_GIFT = 2
const val PROFILE_SCREEN_POSITION_BLOCK_USER = 3

// outgoing visit screen fragment click positions
const val VISIT_SCREEN_POSITION_SEND_POKE = 0
const val VISIT_SCREEN_POSITION_SEND_GIFT = 1
const val VISIT_SCREEN_POSITION_SEND_MESSAGE = 2
const val VISIT_SCREEN_POSITION_BLOCK_USER = 3
const val VISIT_SCREEN_POSITION_REPORT_USER = 4

// my favorite fragment click positions
const val FAVORITE_SCREEN_POSITION_ADD_FRIEND = 0
const val FAVORITE_SCREEN_POSITION_SEND_POKE = 1
const val FAVORITE_SCREEN_POSITION_SEND_GIFT = 2
const val FAVORITE_SCREEN_POSITION_SEND_MESSAGE = 3
const val FAVORITE_SCREEN_POSITION_BLOCK_USER = 4
const val FAVORITE_SCREEN_POSITION_REPORT_USER = 5

// pokes screen click positions
const val POKES_SCREEN_POSITION_SEND_POKE = 0
const val POKES_SCREEN_POSITION_SEND_GIFT = 1
const val POKES_SCREEN_POSITION_SEND_MESSAGE = 2
const val POKES_SCREEN_POSITION_BLOCK_USER = 3
const val POKES_SCREEN_POSITION_REPORT_USER = 4

// friend screen click positions
const val FRIEND_SCREEN_POSITION_SEND_POKE = 0
const val FRIEND_SCREEN_POSITION_SEND_GIFT = 1
const val FRIEND_SCREEN_POSITION_SEND_MESSAGE = 2
const val FRIEND_SCREEN_POSITION_REMOVE_USER = 3
const val FRIEND_SCREEN_POSITION_BLOCK_USER = 4
const val FRIEND_SCREEN_POSITION_REPORT_USER = 5

// friend request screen click positions
const val FRIEND_REQUESTS_SCREEN_POSITION_ADD_USER = 0
const val FRIEND_REQUESTS_SCREEN_POSITION_CANCEL_USER = 1
const val FRIEND_REQUESTS_SCREEN_POSITION_SEND_MESSAGE = 2
const val FRIEND_REQUESTS_SCREEN_POSITION_BLOCK_USER = 3
const val FRIEND_REQUESTS_SCREEN_POSITION_REPORT_USER = 4

// LAI service status
const val LAI_SERVICE_SUCCESS = 0
/**
 * 0 means success; each nonzero status names what is missing.
 */
const val LAI_SERVICE_NEED_INTERNET = 1
const val LAI_SERVICE_NEED_LOCATION = 2

const val INTERVAL_CHECK_LAI = 1000L

// payments
const val OFFER_ID = "offer_id"

// location constants
const val LOCATION_SUCCESS = 0
const val LOCATION_PERMISSIONS_DENIED = 1

// location request constants
const val REQUEST_ID_FORMAT = "yyyyMMdd_HHmmss"

const val REQUEST_CHECK_STATE = 14566
