package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.model.user.UserAddress

interface UserAddressListUseCase {
    suspend operator fun invoke():Result<List<UserAddress>>
}
