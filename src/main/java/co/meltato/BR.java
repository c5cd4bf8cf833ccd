/*
 * Maps each bindable property or layout variable name to a small int id, from 0 through 66, so
 * binding classes can pass ids instead of strings. These ids go into int parameters such as
 * variableId in setVariable(int variableId, Object) and fieldId in onFieldChange(int localFieldId,
 * Object, int fieldId), which the binding implementations in this package override. Every binding
 * therefore reads the same numbering from one place, and no two names share an id.
 */
package co.meltato;

/**
 * Holds only constants and has no instances or methods. After _all, the numbers follow the
 * alphabetical order of the names with no gaps. For example, addReceiptVisible is 1, background is
 * 2, and viewModel, the last, is 66. Code should refer to the named constant, not to a bare
 * number.
 */
public class BR {
    /**
     * Zero is reserved for _all. In the data binding library, this id stands for every property at
     * once, so a change notification carrying it refreshes all bound expressions rather than one.
     */
    public static final int _all = 0;

    public static final int addReceiptVisible = 1;

    public static final int background = 2;

    public static final int badgeDrawable = 3;

    public static final int balance = 4;

    public static final int balanceUpdateAvailable = 5;

    public static final int calendar = 6;

    public static final int callback = 7;

    public static final int canUpgradePlan = 8;

    public static final int category = 9;

    public static final int categoryColor = 10;

    public static final int categoryIcon = 11;

    public static final int categoryName = 12;

    public static final int categoryTint = 13;

    public static final int darkMode = 14;

    public static final int data = 15;

    public static final int date = 16;

    public static final int description = 17;

    public static final int destination = 18;

    public static final int drawerShowingCalendars = 19;

    public static final int endType = 20;

    public static final int eventManagementAvailable = 21;

    public static final int expense = 22;

    public static final int frequency = 23;

    public static final int frequencyType = 24;

    public static final int hideTransactionIcon = 25;

    public static final int inputText = 26;

    public static final int isLayoutVisible = 27;

    public static final int item = 28;

    public static final int label = 29;

    public static final int locked = 30;

    public static final int message = 31;

    public static final int model = 32;

    public static final int moreOptionsVisible = 33;

    public static final int name = 34;

    public static final int notBold = 35;

    public static final int occurrence = 36;

    public static final int ofTypeBalanceUpdate = 37;

    public static final int ofTypeExpense = 38;

    public static final int ofTypeIncome = 39;

    public static final int ofTypeTransfer = 40;

    public static final int parent = 41;

    public static final int plan = 42;

    public static final int primaryTextColor = 43;

    public static final int receiptIconVisibilty = 44;

    public static final int repeat = 45;

    public static final int repeatIconVisibility = 46;

    public static final int screenTitle = 47;

    public static final int secondaryTextColor = 48;

    public static final int selectedTeam = 49;

    public static final int showSubscribe = 50;

    public static final int source = 51;

    public static final int subtitle = 52;

    public static final int subtitleVisibility = 53;

    public static final int team = 54;

    public static final int teamBalance = 55;

    public static final int teamName = 56;

    public static final int title = 57;

    public static final int titleTextColor = 58;

    public static final int transaction = 59;

    public static final int transferAvailable = 60;

    public static final int uiModel = 61;

    public static final int unsyncedIconVisible = 62;

    public static final int usedCircleShown = 63;

    public static final int user = 64;

    public static final int value = 65;

    public static final int viewModel = 66;
}
