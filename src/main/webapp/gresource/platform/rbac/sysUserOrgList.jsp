<%@ include file="/gresource/platform/common/head.jsp" %>
<form class="gquery">姓名 <input name="fullname"> <button>查询</button></form>
<table class="glist" data-url="getList" data-key="userOrgId" data-cols="orgName:组织,fullname:姓名,account:账号,isPrimary:主组织,isCharge:负责人"></table>
</body></html>
