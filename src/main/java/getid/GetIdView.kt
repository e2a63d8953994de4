package getid

/** The screen the GetID verification presenter drives (a [BaseFragment]). */
interface GetIdView
