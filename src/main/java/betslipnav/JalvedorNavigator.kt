package betslipnav

/** Opens the bet slip. */
interface JalvedorNavigator
