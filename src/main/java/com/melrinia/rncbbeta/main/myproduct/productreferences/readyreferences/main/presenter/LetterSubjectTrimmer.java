package com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.presenter;

import com.annimon.stream.function.Function;
import com.melrinia.rncbbeta.dataclasses.letters.Letter;

/**
 * Mapping step for Stream.map that changes the given Letter in place and returns the same object.
 */
public final class LetterSubjectTrimmer implements Function {

  //Срезаем 16 символов на конце темы письма
  private static final int CUT_COUNT_WORD_FROM_END_ON_SUBJECT_LETTERS = 16;

  private LetterSubjectTrimmer() {}

  public static final LetterSubjectTrimmer instance = new LetterSubjectTrimmer();

  @Override
  public final Object apply(Object arg) {
    return trimFullSubject((Letter) arg);
  }

  // Keeps the full subject in fullName and shortens the displayed subject
  private Letter trimFullSubject(Letter el)
  {
    // Letters with no content or no subject pass through unchanged.
    if (el.getContent() != null && el.getContent().getSubjLetter() != null) {
      el.getContent().setFullName(el.getContent().getSubjLetter());
      // Cut length comes from the trimmed subject; a subject of 16 characters or fewer
      // becomes empty.
      String trimmedSubject = el.getContent().getSubjLetter().trim();
      el.getContent().setSubjLetter(
              trimmedSubject.substring(0, Math.max(0, trimmedSubject.length()
                      - CUT_COUNT_WORD_FROM_END_ON_SUBJECT_LETTERS)).trim());
    }

    return el;
  }
}
